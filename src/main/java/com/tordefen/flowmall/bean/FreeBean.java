/*
 * Holds seven String values behind plain accessors with no parsing, so any numeric content stays
 * text until a caller converts it.
 */
package com.tordefen.flowmall.bean;

public class FreeBean {
    /**
     * All fields are null until set, and nothing here checks their format.
     */
    private String wa;
    private String payType;
    private String wfee;
    private String fee;
    private String ra;
    /**
     * wfee and wfeeUp are independent strings, and nothing keeps them in any relation to each
     * other.
     */
    private String wfeeUp;
    private String waUL;

    public String getWaUL() {
        return waUL;
    }

    public void setWaUL(String waUL) {
        this.waUL = waUL;
    }

    public String getWfeeUp() {
        return wfeeUp;
    }

    public void setWfeeUp(String wfeeUp) {
        this.wfeeUp = wfeeUp;
    }

    public String getRa() {
        return ra;
    }

    public void setRa(String ra) {
        this.ra = ra;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWfee() {
        return wfee;
    }

    public void setWfee(String wfee) {
        this.wfee = wfee;
    }

    public String getWa() {
        return wa;
    }

    public void setWa(String wa) {
        this.wa = wa;
    }
}
