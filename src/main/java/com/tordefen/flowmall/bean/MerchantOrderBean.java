package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

/**
 * A payment order at a merchant (morders). status: 0, 1, 2 as the order lists show it.
 */
public class MerchantOrderBean {

    private String id;
    private String nickName;
    private String createDate;
    private String amountCny;
    private BigDecimal amountPsr;
    private int status;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAmountCny() {
        return amountCny;
    }

    public BigDecimal getAmountPsr() {
        return amountPsr;
    }

    public int getStatus() {
        return status;
    }
}
