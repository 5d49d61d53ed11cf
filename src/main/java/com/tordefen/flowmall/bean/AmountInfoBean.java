package com.tordefen.flowmall.bean;

/**
 * One flow record of a balance (saleMgFlow, vipSaleMgFlow); flowType selects the sign shown.
 */
public class AmountInfoBean {

    private String amount;
    private String businessTypeDes;
    private String createDate;
    private int flowType;

    public String getAmount() {
        return amount;
    }

    public String getBusinessTypeDes() {
        return businessTypeDes;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getFlowType() {
        return flowType;
    }
}
