package com.tordefen.flowmall.bean;

/**
 * The account to remit to offline (offlineRemittanceInfo) and the quota.
 */
public class RemittanceBean {

    private String bank;
    private String bankName;
    private String bankCard;
    private String quota;

    public String getBank() {
        return bank;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getQuota() {
        return quota;
    }
}
