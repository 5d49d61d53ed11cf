package com.tordefen.flowmall.bean;

/**
 * A merchant type (mtype): its id (the mcode of merchants) and name. The app adds one local cell
 * (merchant entry / my shop) with a drawable resource instead of an id.
 */
public class MerchantTypeBean {

    private String id;
    private String tname;
    private int drawableRes;

    public MerchantTypeBean(String tname, int drawableRes) {
        this.tname = tname;
        this.drawableRes = drawableRes;
    }

    public String getId() {
        return id;
    }

    public String getTname() {
        return tname;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    @Override
    public String toString() {
        return tname;
    }
}
