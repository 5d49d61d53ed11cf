/*
 * Holds one planting record: ids for itself, its land, its seed and its user, plus int counters
 * and status codes, several BigDecimal ratios and a yield, image path strings and date fields.
 * Every member is a plain accessor pair with no checks or derived values. Nothing here ties the
 * fields together, so callers can set and read them in any order. Several fields are typed Object
 * instead of a concrete type, which leaves readers to find out what each one holds.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

public class FarmSeedPlantBean {
    /**
     * This field, like lastYyyDate, intervalDate, updateDate, extractNum, extractType and endTime,
     * is typed Object and accepts any value, so readers need an instanceof check or a cast before
     * using it.
     */
    private Object autoRobot;
    private Object lastYyyDate;
    private String csImage;
    /**
     * The int fields water, delFlag, exposeStatus, extractStatus, status and nutrient read 0 until
     * set, so zero cannot be told apart from a missing value.
     */
    private int water;
    private String fyGifImage;
    /**
     * The BigDecimal ratios and the yield stay null until set, so arithmetic on them needs a null
     * check first.
     */
    private BigDecimal fsRatio;
    private int delFlag;
    private Object intervalDate;
    private BigDecimal zyRatio;
    private String zqImage;
    private String userId;
    private int exposeStatus;
    private BigDecimal ratio;
    private String landId;
    private int extractStatus;
    private BigDecimal csRatio;
    private String zyImage;
    private String fsImage;
    /**
     * createDate is a String while updateDate is an Object, so the two dates cannot be read the
     * same way.
     */
    private String createDate;
    private String fyImage;
    private BigDecimal yield;
    private Object updateDate;
    private String seedId;
    private int status;
    private BigDecimal yyyRatio;
    private BigDecimal waterRatio;
    private Object extractNum;
    private int nutrient;
    private Object extractType;
    private Object endTime;
    private String id;

    /**
     * The accessors do not follow field order: zqImage comes first here, and the image getters for
     * the other fields sit at the end of the class.
     */
    public String getZqImage() {
        return zqImage;
    }

    public void setZqImage(String zqImage) {
        this.zqImage = zqImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLandId() {
        return landId;
    }

    public void setLandId(String landId) {
        this.landId = landId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSeedId() {
        return seedId;
    }

    public void setSeedId(String seedId) {
        this.seedId = seedId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored BigDecimal itself, and since BigDecimal is immutable, sharing it cannot
     * change this record.
     */
    public BigDecimal getYield() {
        return yield;
    }

    public void setYield(BigDecimal yield) {
        this.yield = yield;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public Object getExtractNum() {
        return extractNum;
    }

    public void setExtractNum(Object extractNum) {
        this.extractNum = extractNum;
    }

    public int getExtractStatus() {
        return extractStatus;
    }

    public void setExtractStatus(int extractStatus) {
        this.extractStatus = extractStatus;
    }

    public Object getExtractType() {
        return extractType;
    }

    public void setExtractType(Object extractType) {
        this.extractType = extractType;
    }

    public int getExposeStatus() {
        return exposeStatus;
    }

    public void setExposeStatus(int exposeStatus) {
        this.exposeStatus = exposeStatus;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public Object getAutoRobot() {
        return autoRobot;
    }

    public void setAutoRobot(Object autoRobot) {
        this.autoRobot = autoRobot;
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
    }

    public int getNutrient() {
        return nutrient;
    }

    public void setNutrient(int nutrient) {
        this.nutrient = nutrient;
    }

    public BigDecimal getZyRatio() {
        return zyRatio;
    }

    public void setZyRatio(BigDecimal zyRatio) {
        this.zyRatio = zyRatio;
    }

    public BigDecimal getCsRatio() {
        return csRatio;
    }

    public void setCsRatio(BigDecimal csRatio) {
        this.csRatio = csRatio;
    }

    public BigDecimal getFsRatio() {
        return fsRatio;
    }

    public void setFsRatio(BigDecimal fsRatio) {
        this.fsRatio = fsRatio;
    }

    public BigDecimal getWaterRatio() {
        return waterRatio;
    }

    public void setWaterRatio(BigDecimal waterRatio) {
        this.waterRatio = waterRatio;
    }

    public BigDecimal getYyyRatio() {
        return yyyRatio;
    }

    public void setYyyRatio(BigDecimal yyyRatio) {
        this.yyyRatio = yyyRatio;
    }

    /**
     * Returns the stored Object unchanged, or null if it was never set.
     */
    public Object getLastYyyDate() {
        return lastYyyDate;
    }

    public void setLastYyyDate(Object lastYyyDate) {
        this.lastYyyDate = lastYyyDate;
    }

    public Object getIntervalDate() {
        return intervalDate;
    }

    public void setIntervalDate(Object intervalDate) {
        this.intervalDate = intervalDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * delFlag is a plain int with no meaning enforced here, and the setter keeps any value passed
     * to it.
     */
    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getFyImage() {
        return fyImage;
    }

    public void setFyImage(String fyImage) {
        this.fyImage = fyImage;
    }

    public String getFyGifImage() {
        return fyGifImage;
    }

    public void setFyGifImage(String fyGifImage) {
        this.fyGifImage = fyGifImage;
    }

    public String getZyImage() {
        return zyImage;
    }

    public void setZyImage(String zyImage) {
        this.zyImage = zyImage;
    }

    public String getCsImage() {
        return csImage;
    }

    public void setCsImage(String csImage) {
        this.csImage = csImage;
    }

    public String getFsImage() {
        return fsImage;
    }

    public void setFsImage(String fsImage) {
        this.fsImage = fsImage;
    }
}
