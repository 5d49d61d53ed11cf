package com.tordefen.flowmall.bean;

/**
 * One flow record of the VIP interest or quota (interestBillView, quotaBillView); flowType 1 and
 * 4 add.
 */
public class VipBillBean {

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
