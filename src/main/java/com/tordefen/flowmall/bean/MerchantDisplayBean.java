package com.tordefen.flowmall.bean;

/**
 * One display picture of a merchant.
 */
public class MerchantDisplayBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
