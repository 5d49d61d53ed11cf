package com.tordefen.flowmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the counters and settings for a user's own module page: ad counts and statuses, an
 * unread-message flag, pending order and unpaid counts, membership and agent prices and day
 * counts, agent info text and a list of ApplicationHomeItemBean entries. Accessors only store and
 * return values. It is Serializable, but no serialVersionUID is declared, so the runtime derives
 * one from the class shape; adding or removing fields then stops earlier serialized instances from
 * being read back.
 */
public class MyModularBean implements Serializable {

    /**
     * Count and status fields are primitives, so an absent value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int adCount;
    private int adItStatus;
    private int msgIsRead;
    private int adStatus;
    private int adNum;
    private int undeliverOrderNum;
    private int unreceivingOrderNum;
    private int unpayNum;
    /**
     * Boxed Integer, unlike the other counters, so it can be null; unboxing a null into an int at
     * a caller throws NullPointerException.
     */
    private Integer isDataReport;

    /**
     * Prices and day counts are kept as text; callers must parse them, and a blank or non-numeric
     * value makes Integer or BigDecimal parsing throw NumberFormatException.
     */
    private String vipPrice;
    private String storeDayNum;
    private String svipPrice;
    private String cityDayNum;
    private String upSvipPrice;
    /**
     * A String rather than a boolean, so checks must compare against the exact text stored.
     */
    private String isHidden;

    private String storeAgentInfo;
    private String cityAgentInfo;


    /**
     * For Java serialization to succeed, the list and each of its elements must be Serializable at
     * runtime; otherwise writing throws NotSerializableException.
     */
    private List<ApplicationHomeItemBean> application;

    public java.lang.String getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(java.lang.String isHidden) {
        this.isHidden = isHidden;
    }

    public java.lang.String getCityAgentInfo() {
        return cityAgentInfo;
    }

    public void setCityAgentInfo(java.lang.String cityAgentInfo) {
        this.cityAgentInfo = cityAgentInfo;
    }

    public String getStoreAgentInfo() {
        return storeAgentInfo;
    }

    public void setStoreAgentInfo(java.lang.String storeAgentInfo) {
        this.storeAgentInfo = storeAgentInfo;
    }

    public int getUnpayNum() {
        return unpayNum;
    }

    public void setUnpayNum(int unpayNum) {
        this.unpayNum = unpayNum;
    }

    public int getMsgIsRead() {
        return msgIsRead;
    }

    public void setMsgIsRead(int msgIsRead) {
        this.msgIsRead = msgIsRead;
    }

    public List<ApplicationHomeItemBean> getApplication() {
        return application;
    }

    public void setApplication(List<ApplicationHomeItemBean> application) {
        this.application = application;
    }

    public int getUnreceivingOrderNum() {
        return unreceivingOrderNum;
    }

    public void setUnreceivingOrderNum(int unreceivingOrderNum) {
        this.unreceivingOrderNum = unreceivingOrderNum;
    }

    public int getUndeliverOrderNum() {
        return undeliverOrderNum;
    }

    public void setUndeliverOrderNum(int undeliverOrderNum) {
        this.undeliverOrderNum = undeliverOrderNum;
    }

    public java.lang.String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(java.lang.String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public java.lang.String getStoreDayNum() {
        return storeDayNum;
    }

    public void setStoreDayNum(java.lang.String storeDayNum) {
        this.storeDayNum = storeDayNum;
    }

    public java.lang.String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(java.lang.String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public java.lang.String getCityDayNum() {
        return cityDayNum;
    }

    public void setCityDayNum(java.lang.String cityDayNum) {
        this.cityDayNum = cityDayNum;
    }

    public java.lang.String getUpSvipPrice() {
        return upSvipPrice;
    }

    public void setUpSvipPrice(java.lang.String upSvipPrice) {
        this.upSvipPrice = upSvipPrice;
    }

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getAdItStatus() {
        return adItStatus;
    }

    public void setAdItStatus(int adItStatus) {
        this.adItStatus = adItStatus;
    }

    public Integer getIsDataReport() {
        return isDataReport;
    }

    public void setIsDataReport(Integer isDataReport) {
        this.isDataReport = isDataReport;
    }
}
