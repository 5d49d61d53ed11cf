/*
 * Holds VIP-centre figures as double fields plus a list of PsrListBean rows, each behind a plain
 * setter and getter with no conversion or defaults.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

public class VipCenterBean {

    /**
     * Unset doubles read as 0.0. Double arithmetic on these values can show binary rounding: 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double dayRatio;
    private double weekRatio;
    private double interest;
    private double quota;
    private double newPrice;
    private double frozenPsr;
    /**
     * Null until setPsrList is called. The getter returns the same list reference that was set, so
     * changes made through it are seen by the bean.
     */
    private List<PsrListBean> psrList;

    public void setDayRatio(double dayRatio) {
        this.dayRatio = dayRatio;
    }

    public double getDayRatio() {
        return dayRatio;
    }

    public void setWeekRatio(double weekRatio) {
        this.weekRatio = weekRatio;
    }

    public double getWeekRatio() {
        return weekRatio;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getInterest() {
        return interest;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    public double getQuota() {
        return quota;
    }

    public void setPsrList(List<PsrListBean> psrList) {
        this.psrList = psrList;
    }

    public List<PsrListBean> getPsrList() {
        return psrList;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setFrozenPsr(double frozenPsr) {
        this.frozenPsr = frozenPsr;
    }

    public double getFrozenPsr() {
        return frozenPsr;
    }

}
