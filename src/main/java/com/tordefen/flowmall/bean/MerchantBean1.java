package com.tordefen.flowmall.bean;

import java.util.List;

/**
 * The merchant district home (home without arguments): the merchant types and the merchants.
 */
public class MerchantBean1 {

    private List<MerchantTypeBean> mtype;
    private List<MerchantsBean> merchants;

    public List<MerchantTypeBean> getMtype() {
        return mtype;
    }

    public List<MerchantsBean> getMerchants() {
        return merchants;
    }
}
