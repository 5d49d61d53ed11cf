package com.tordefen.flowmall.bean;

/**
 * Result of aboutUs: the about text (HTML) and the service contacts.
 */
public class AboutUsBean {

    private String content;
    private String workPhone;
    private String workTime;
    private String workWx;

    public String getContent() {
        return content;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getWorkWx() {
        return workWx;
    }
}
