/*
 * Holds two URL strings, a live one and a recommended one, each read and written only through a
 * plain getter and setter.
 */
package com.tordefen.flowmall.bean;

public class LiveBean {
    private String liveUrl;
    private String recomUrl;

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getRecomUrl() {
        return recomUrl;
    }

    public void setRecomUrl(String recomUrl) {
        this.recomUrl = recomUrl;
    }
}
