package com.tordefen.flowmall.bean;

/**
 * One red packet received (userRewardRecord) and how much of it is released.
 */
public class RedPacketDetailBean {

    private String amountPsr;
    private String releasedAmount;
    private String createDate;

    public String getAmountPsr() {
        return amountPsr;
    }

    public String getReleasedAmount() {
        return releasedAmount;
    }

    public String getCreateDate() {
        return createDate;
    }
}
