package com.tordefen.flowmall.bean;

/**
 * One flow record of a coin balance (billByType, frozenFlow, the extract records).
 * flowType 1, 4 and 5 add to the balance; businessType 8 is an acceptor order.
 */
public class CoinBillBean {

    private String id;
    private String amount;
    private int businessType;
    private String businessTypeDes;
    private String createDate;
    private int flowType;
    private String toAddress;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public int getBusinessType() {
        return businessType;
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

    public String getToAddress() {
        return toAddress;
    }
}
