package com.tordefen.flowmall.bean;

import java.util.List;

/**
 * The PSR contract disclosure (etherscan): contract address, the page of daily changes and the
 * explorer URL.
 */
public class EthScanBean {

    private String PSR_Contract_Address;
    private String url;
    private List<PageBean> page;

    public String getPSR_Contract_Address() {
        return PSR_Contract_Address;
    }

    public String getUrl() {
        return url;
    }

    public List<PageBean> getPage() {
        return page;
    }

    /**
     * One day's added and reduced amounts.
     */
    public static class PageBean {

        private String addAmount;
        private String desAmount;
        private String createDate;

        public String getAddAmount() {
            return addAmount;
        }

        public String getDesAmount() {
            return desAmount;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
