/*
 * Pairs an info string with a list of VipRowsBean rows; both are stored and returned by reference
 * through plain setters and getters, and stay null until set.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

public class VipReissueRaiBeans {
    private String info;
    private List<VipRowsBean> rows;

    public void setRows(List<VipRowsBean> rows) {
        this.rows = rows;
    }

    public List<VipRowsBean> getRows() {
        return rows;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
