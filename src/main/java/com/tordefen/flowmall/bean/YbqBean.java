package com.tordefen.flowmall.bean;

/**
 * A deposit certificate record (jzqRecord); jzqStatus 1 is a success, jzqApplyNo fetches it.
 */
public class YbqBean {

    private String id;
    private String createDate;
    private String jzqApplyNo;
    private int jzqStatus;

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getJzqApplyNo() {
        return jzqApplyNo;
    }

    public int getJzqStatus() {
        return jzqStatus;
    }
}
