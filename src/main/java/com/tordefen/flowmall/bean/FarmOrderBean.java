/*
 * Holds one mailed farm order as read-only data. Every field is private and has only a getter, and
 * nothing in this class assigns them. A new instance therefore keeps null strings and an
 * orderStatus of 0 until something outside this class fills it.
 */
package com.tordefen.flowmall.bean;

/**
 * A mailed farm product order (myFarmMailInfo): product, weight and unit, receiver and courier.
 */
public class FarmOrderBean {

    private String id;
    private String productName;
    private String image;
    private String weight;
    private String unit;
    private String name;
    private String mobile;
    private String address;
    private String mailName;
    private String mailCode;
    /**
     * Plain int, so an absent status reads as 0 rather than null, and callers cannot tell a
     * missing value from a real 0.
     */
    private int orderStatus;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getImage() {
        return image;
    }

    public String getWeight() {
        return weight;
    }

    public String getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getMailName() {
        return mailName;
    }

    public String getMailCode() {
        return mailCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
