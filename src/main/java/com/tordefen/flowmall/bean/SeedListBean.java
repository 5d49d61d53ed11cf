/*
 * Pairs a farmMailStatus string with a list of FarmShopBean items named pack; both start null and
 * are only stored and returned.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

public class SeedListBean {

    private String farmMailStatus;
    private List<FarmShopBean> pack;

    public String getFarmMailStatus() {
        return farmMailStatus;
    }

    public void setFarmMailStatus(String farmMailStatus) {
        this.farmMailStatus = farmMailStatus;
    }

    public List<FarmShopBean> getPack() {
        return pack;
    }

    public void setPack(List<FarmShopBean> pack) {
        this.pack = pack;
    }
}
