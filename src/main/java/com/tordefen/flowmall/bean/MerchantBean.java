package com.tordefen.flowmall.bean;

/**
 * A merchant as the merchant list shows it: the MerchantsBean record, whose image (mimg) is its
 * top picture.
 */
public class MerchantBean extends MerchantsBean {

    public String getImgUrl() {
        return getMimg();
    }
}
