/*
 * Carries two lists of FlashBean, four int counters or flags, two BigDecimal amounts and two
 * strings between whatever fills it and whatever reads it. Every field is private and reached
 * through a plain getter and setter pair with no checks, defaults or derived values. Calls can
 * come in any order, and a getter returns what the last setter stored, or the Java default if no
 * setter ran.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;
import java.util.List;

public class CommonBean {
    /**
     * Both list getters return the stored list reference itself, so changes made through a
     * returned list show up in this object.
     */
    private List<FlashBean> fcrList;//固定货币收益列表
    private List<FlashBean> tbcList;//T+N模式
    private int num;//在指定时间后出售
    private int dayNum;//Ds收益天数
    /**
     * These int flags read 0 until set, so a flag that was never set looks the same as an explicit
     * 0.
     */
    private int sagentCrStatus;//是否允许复投
    private int agentCrStatus;//代理是否允许复投
    /**
     * The BigDecimal amounts stay null until set, so readers must handle null before doing
     * arithmetic.
     */
    private BigDecimal agentSurplusAmount;
    private BigDecimal sagentSurplusAmount;
    private String passportInfo;//护照距离提示信息
    private String passportPrice;//护照价格

    public BigDecimal getAgentSurplusAmount() {
        return agentSurplusAmount;
    }

    public void setAgentSurplusAmount(BigDecimal agentSurplusAmount) {
        this.agentSurplusAmount = agentSurplusAmount;
    }

    public BigDecimal getSagentSurplusAmount() {
        return sagentSurplusAmount;
    }

    public void setSagentSurplusAmount(BigDecimal sagentSurplusAmount) {
        this.sagentSurplusAmount = sagentSurplusAmount;
    }

    public List<FlashBean> getFcrList() {
        return fcrList;
    }

    public void setFcrList(List<FlashBean> fcrList) {
        this.fcrList = fcrList;
    }

    public List<FlashBean> getTbcList() {
        return tbcList;
    }

    public void setTbcList(List<FlashBean> tbcList) {
        this.tbcList = tbcList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getSagentCrStatus() {
        return sagentCrStatus;
    }

    public void setSagentCrStatus(int sagentCrStatus) {
        this.sagentCrStatus = sagentCrStatus;
    }

    public int getAgentCrStatus() {
        return agentCrStatus;
    }

    public void setAgentCrStatus(int agentCrStatus) {
        this.agentCrStatus = agentCrStatus;
    }

    public String getPassportInfo() {
        return passportInfo;
    }

    public void setPassportInfo(String passportInfo) {
        this.passportInfo = passportInfo;
    }

    public String getPassportPrice() {
        return passportPrice;
    }

    public void setPassportPrice(String passportPrice) {
        this.passportPrice = passportPrice;
    }
}
