/*
 * Holds one agent sale order: grams sold, the amounts, discount and estimated arrival, review info
 * and bank details. Being Serializable lets it travel in an Intent, and each field is a String, an
 * int or a Double, all of which serialize.
 */
package com.tordefen.flowmall.bean;

import java.io.Serializable;

/**
 * A sale order of an agent (agentApplySale); passed between screens as "applySaleBean".
 * status: 0..3 as the order screens show it.
 */
public class AgentSaleOrder implements Serializable {

    private String id;
    private String orderInfo;
    private String createDate;
    private int status;
    /**
     * grams arrives as text, not as a number.
     */
    private String grams;
    /**
     * The amounts are boxed Doubles, so each is null when missing; callers must check before
     * unboxing.
     */
    private Double mgAmount;
    private Double saleAmount;
    private Double discount;
    private Double estimatedArrival;
    private String examinInfo;
    private String bank;
    private String bankCard;
    private String bankAddress;
    private String realName;
    private String remark;

    public String getId() {
        return id;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public String getGrams() {
        return grams;
    }

    public Double getMgAmount() {
        return mgAmount;
    }

    public Double getSaleAmount() {
        return saleAmount;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getEstimatedArrival() {
        return estimatedArrival;
    }

    public String getExaminInfo() {
        return examinInfo;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }
}
