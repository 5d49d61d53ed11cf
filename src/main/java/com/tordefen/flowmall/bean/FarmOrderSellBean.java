package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

/**
 * A commission sale of farm products (commissionSaleOrder): what, how many, for how much MG.
 */
public class FarmOrderSellBean {

    private String shopName;
    private BigDecimal number;
    private String shopUnit;
    private BigDecimal amount;
    private String createDate;

    public String getShopName() {
        return shopName;
    }

    public BigDecimal getNumber() {
        return number;
    }

    public String getShopUnit() {
        return shopUnit;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }
}
