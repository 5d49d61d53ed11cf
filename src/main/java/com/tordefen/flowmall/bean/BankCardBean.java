/*
 * Holds one bank card of the user: id, bank name and card number.
 */
package com.tordefen.flowmall.bean;

/**
 * A bank card of the user (getMyCard).
 */
public class BankCardBean {

    private String id;
    private String bankName;
    private String bankNumber;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * The only setter: the bank name can be replaced after parsing.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }
}
