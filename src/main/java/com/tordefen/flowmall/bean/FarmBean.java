/*
 * Holds one record of ids, int and Integer status codes, a ratio, a yield amount, date strings and
 * name and image strings, all through plain accessors. Only the status and type getters add logic:
 * each substitutes a fixed value when its stored Integer is null. Callers of those two never
 * receive null, while the other reference fields can still be null.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

public class FarmBean {

    private String id;
    private String userId;
    private int landStatus; //-1 已过期 未开通   1未开垦  2  已开垦
    /**
     * These fields are ints, so unlike status and type they have no null state, and an unset value
     * reads as 0.
     */
    private int numberId; //-1已成熟，>1距离成熟天数  1常规成熟 <1已枯萎
    private String cropId;
    /**
     * This is an Integer rather than an int so that absence can be stored, and getStatus turns
     * that absence into 5.
     */
    private Integer status; // 种子状态>> 1已种植  2浇水施肥中 3 发芽 4开花 5 成熟 6枯萎 7已中毒
    private double ratio;
    private BigDecimal yield;
    private String lastYyyDate;
    private String intervalDate;
    private String cropName;
    private String cropImage;
    private int extractStatus;
    private int isOccupy;//是否抽取过 1未抽取 2提取中 3提取完毕
    /**
     * This field is typed Object, as exposeStatus is, so any value can be stored and readers must
     * check its type and cast it themselves.
     */
    private Object unLockLand;
    private Integer type; //0未中奖 1中奖
    private Object exposeStatus; //1抽取成功 2交互中 3交互成功 4交互失败 5加速成功 6解冻成功

    public String getLastYyyDate() {
        return lastYyyDate;
    }

    public void setLastYyyDate(String lastYyyDate) {
        this.lastYyyDate = lastYyyDate;
    }

    public String getIntervalDate() {
        return intervalDate;
    }

    public void setIntervalDate(String intervalDate) {
        this.intervalDate = intervalDate;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNumberId() {
        return numberId;
    }

    public void setNumberId(int numberId) {
        this.numberId = numberId;
    }

    public int getLandStatus() {
        return landStatus;
    }

    public void setLandStatus(int landStatus) {
        this.landStatus = landStatus;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public Integer getStatus() {
        // A null status reads as 5, the code the field comment gives for a mature seed. For
        // example, a record with no status set returns 5, while one set to 3 returns 3.
        if(status==null){
            return 5;
        }
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        // A null type reads as 1, the code the field comment lists for a win, so an unset record
        // and a winning one look the same through this getter.
        if(type==null){
            return 1;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Object getExposeStatus() {
        return exposeStatus;
    }

    public void setExposeStatus(Object exposeStatus) {
        this.exposeStatus = exposeStatus;
    }


    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Yield is a BigDecimal and can be null until set, unlike ratio, which is a double and reads
     * 0.0.
     */
    public BigDecimal getYield() {
        return yield;
    }

    public void setYield(BigDecimal yield) {
        this.yield = yield;
    }

    public String getCropImage() {
        return cropImage;
    }

    public void setCropImage(String cropImage) {
        this.cropImage = cropImage;
    }

    public int getExtractStatus() {
        return extractStatus;
    }

    public void setExtractStatus(int extractStatus) {
        this.extractStatus = extractStatus;
    }

    public int getIsOccupy() {
        return isOccupy;
    }

    public void setIsOccupy(int isOccupy) {
        this.isOccupy = isOccupy;
    }


    public Object getUnLockLand() {
        return unLockLand;
    }

    public void setUnLockLand(Object unLockLand) {
        this.unLockLand = unLockLand;
    }
}
