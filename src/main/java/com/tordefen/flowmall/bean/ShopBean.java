package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

/**
 * A store: the user's store application (getStoreFee: name, mobile, remark, a refusal reason and
 * the fee ethAmount), or a main business to choose when opening one (mallBusinessList: id,
 * businessContent).
 */
public class ShopBean {

    private String id;
    private String businessContent;
    private String name;
    private String mobile;
    private String remark;
    private String reason;
    private BigDecimal ethAmount;

    public String getId() {
        return id;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }

    public BigDecimal getEthAmount() {
        return ethAmount;
    }

    @Override
    public String toString() {
        return businessContent;
    }
}
