/*
 * Groups two int counters with a list of FarmBean records. The getter returns the stored list
 * itself, and the counters read 0 until set.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

public class FarmHomeBean {
    private int waterNum;//浇水卡
    private int yyyNum;//营养液
    private List<FarmBean> farm;

    public int getWaterNum() {
        return waterNum;
    }

    public void setWaterNum(int waterNum) {
        this.waterNum = waterNum;
    }

    public int getYyyNum() {
        return yyyNum;
    }

    public void setYyyNum(int yyyNum) {
        this.yyyNum = yyyNum;
    }

    public List<FarmBean> getFarm() {
        return farm;
    }

    public void setFarm(List<FarmBean> farm) {
        this.farm = farm;
    }
}
