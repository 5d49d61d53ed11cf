/*
 * Wraps one list of PsrListBean. The getter returns the stored list itself, or null until it is
 * set.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

public class LineBean {

    private List<PsrListBean> psrList;

    public void setPsrList(List<PsrListBean> psrList) {
        this.psrList = psrList;
    }

    public List<PsrListBean> getPsrList() {
        return psrList;
    }


}
