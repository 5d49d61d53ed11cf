package com.tordefen.flowmall.bean;

/**
 * A collectable bubble over the farm or manor (homePsr); type selects its picture.
 */
public class BubbleBean {

    private String id;
    private String amount;
    private int type;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }
}
