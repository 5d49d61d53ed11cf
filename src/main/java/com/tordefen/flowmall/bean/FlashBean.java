/*
 * Carries one flash exchange order. Amounts, ratio and dates are kept as strings, so they need
 * parsing before any arithmetic, while the three PSR prices are BigDecimal and can be computed
 * directly. Only the two accept amounts can be written through this class.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

/**
 * A flash exchange / acceptor order (acceptOrderDetail, CommonBean lists). status 1 is exchanged.
 */
public class FlashBean {

    private String amount;
    private String acceptAmount;
    private String acceptMgAmount;
    /**
     * BigDecimal keeps exact decimal prices. Compare them with compareTo, because equals also
     * checks scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal psrStartPrice;
    private BigDecimal psrEndPrice;
    private BigDecimal psrPrice;
    private String ratio;
    /**
     * A plain int, so a missing status reads as 0, which is not the exchanged value 1.
     */
    private int status;
    private String createDate;
    private String updateDate;
    private String fcDate;

    public String getAmount() {
        return amount;
    }

    public void setAcceptAmount(String acceptAmount) {
        this.acceptAmount = acceptAmount;
    }

    public String getAcceptMgAmount() {
        return acceptMgAmount;
    }

    public void setAcceptMgAmount(String acceptMgAmount) {
        this.acceptMgAmount = acceptMgAmount;
    }

    public BigDecimal getPsrStartPrice() {
        return psrStartPrice;
    }

    public BigDecimal getPsrEndPrice() {
        return psrEndPrice;
    }

    public BigDecimal getPsrPrice() {
        return psrPrice;
    }

    public String getRatio() {
        return ratio;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getFcDate() {
        return fcDate;
    }
}
