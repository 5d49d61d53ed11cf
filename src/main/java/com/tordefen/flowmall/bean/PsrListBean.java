/*
 * Holds one price point as a creation date string and a double price; e.g. 0.1 is stored as the
 * nearest binary value, not exactly.
 */
package com.tordefen.flowmall.bean;

public class PsrListBean {
    private String createDate;
    private double price;

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
