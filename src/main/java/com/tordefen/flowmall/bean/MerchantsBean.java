/*
 * Holds one merchant record: identity and owner ids, name, contacts, address, area, coordinate,
 * images, display entries, recommendation and sort settings, review status and timestamps. Nearly
 * every member is a plain field with a getter and setter; only getRemark and getIntegral add
 * behaviour, replacing null with "" and "0" so callers can show or parse them without a null
 * check. Several fields are typed Object, so their content type is whatever the filling code puts
 * there.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

public class MerchantsBean {

    /**
     * Fields typed Object (account, createDateDesc, idNumber, isRecommendDesc, nickName, realName,
     * updateDate, examineStatusDesc, examineTimeDesc) accept any value; readers must check the
     * runtime type or call toString before use, and a cast to the wrong type throws
     * ClassCastException.
     */
    private Object account;
    private String createDate;
    private Object createDateDesc;
    /**
     * The int fields delFlag, isRecommend, sort and examineStatus read as 0 when never set, so a
     * missing value cannot be told apart from an explicit 0.
     */
    private int delFlag;
    private String id;
    private Object idNumber;
    /**
     * Starts as "0" so a fresh instance reports zero without any setter call; a later
     * setIntegral(null) is still covered by the getter.
     */
    private String integral = "0";
    private int isRecommend;
    private Object isRecommendDesc;
    private String mInfoImg;
    private String maddress;
    private String marea;
    private String mcode;
    private String mcontacts;
    private String mcoordinate;
    private String mimg;
    private String mname;
    private String mphone;
    private Object nickName;
    private Object realName;
    private String remark;
    private int sort;
    private String tname;
    private Object updateDate;
    private String userId;
    /**
     * Starts null; getDisplay returns this same list reference, so changes a caller makes to it
     * show up in this bean.
     */
    private List<MerchantDisplayBean> display;
    private int examineStatus;//审核状态

    private Object examineStatusDesc;
    private String examineTime;

    /**
     * Reads and writes mInfoImg; the accessor name drops the field's leading m, so lookups that
     * follow JavaBeans property naming must use infoImg.
     */
    public String getInfoImg() {
        return mInfoImg;
    }

    public void setInfoImg(String mInfoImg) {
        this.mInfoImg = mInfoImg;
    }

    public String getMarea() {
        return marea;
    }

    public void setMarea(String marea) {
        this.marea = marea;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared among the methods rather than with the other fields; placement has no effect, and
     * it is an instance field like the rest.
     */
    private Object examineTimeDesc;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getAccount() {
        return account;
    }

    public void setAccount(Object account) {
        this.account = account;
    }

    public Object getNickName() {
        return nickName;
    }

    public void setNickName(Object nickName) {
        this.nickName = nickName;
    }

    public java.lang.Object getRealName() {
        return realName;
    }

    public void setRealName(java.lang.Object realName) {
        this.realName = realName;
    }

    public Object getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Object idNumber) {
        this.idNumber = idNumber;
    }

    public java.lang.String getMcode() {
        return mcode;
    }

    public void setMcode(java.lang.String mcode) {
        this.mcode = mcode;
    }

    public java.lang.String getTname() {
        return tname;
    }

    public void setTname(java.lang.String tname) {
        this.tname = tname;
    }

    public java.lang.String getMname() {
        return mname;
    }

    public void setMname(java.lang.String mname) {
        this.mname = mname;
    }

    public java.lang.String getMimg() {
        return mimg;
    }

    public void setMimg(java.lang.String mimg) {
        this.mimg = mimg;
    }

    public List<MerchantDisplayBean> getDisplay() {
        return display;
    }

    public void setDisplay(List<MerchantDisplayBean> display) {
        this.display = display;
    }

    public java.lang.String getMphone() {
        return mphone;
    }

    public void setMphone(java.lang.String mphone) {
        this.mphone = mphone;
    }

    public java.lang.String getMcontacts() {
        return mcontacts;
    }

    public void setMcontacts(java.lang.String mcontacts) {
        this.mcontacts = mcontacts;
    }

    public java.lang.String getMaddress() {
        return maddress;
    }

    public void setMaddress(java.lang.String maddress) {
        this.maddress = maddress;
    }

    public java.lang.String getMcoordinate() {
        return mcoordinate;
    }

    public void setMcoordinate(java.lang.String mcoordinate) {
        this.mcoordinate = mcoordinate;
    }

    public java.lang.String getRemark() {
        // Returns "" instead of null so text views and string concatenation never receive null;
        // the stored field itself stays null.
        if (remark == null) return "";
        return remark;
    }

    public void setRemark(java.lang.String remark) {
        this.remark = remark;
    }

    public java.lang.String getIntegral() {
        // Null maps to "0", e.g. after setIntegral(null) this returns "0", so numeric parsing by
        // callers does not fail on null; a non-numeric string is still returned as is.
        if (integral == null) return "0";
        return integral;
    }

    public void setIntegral(java.lang.String integral) {
        this.integral = integral;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public java.lang.Object getExamineStatusDesc() {
        return examineStatusDesc;
    }

    public void setExamineStatusDesc(java.lang.Object examineStatusDesc) {
        this.examineStatusDesc = examineStatusDesc;
    }

    public java.lang.String getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(java.lang.String examineTime) {
        this.examineTime = examineTime;
    }

    public java.lang.Object getExamineTimeDesc() {
        return examineTimeDesc;
    }

    public void setExamineTimeDesc(java.lang.Object examineTimeDesc) {
        this.examineTimeDesc = examineTimeDesc;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public java.lang.Object getIsRecommendDesc() {
        return isRecommendDesc;
    }

    public void setIsRecommendDesc(java.lang.Object isRecommendDesc) {
        this.isRecommendDesc = isRecommendDesc;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public java.lang.String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(java.lang.String createDate) {
        this.createDate = createDate;
    }

    public java.lang.Object getCreateDateDesc() {
        return createDateDesc;
    }

    public void setCreateDateDesc(java.lang.Object createDateDesc) {
        this.createDateDesc = createDateDesc;
    }

    public java.lang.Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(java.lang.Object updateDate) {
        this.updateDate = updateDate;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

}
