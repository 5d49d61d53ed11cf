/*
 * Holds one message: title, content, date and an int read flag whose default of 0 is not the read
 * value 1.
 */
package com.tordefen.flowmall.bean;

/**
 * A message to the user; isRead 1 is read.
 */
public class MessageBean {

    private String title;
    private String content;
    private String createDate;
    private int isRead;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsRead() {
        return isRead;
    }
}
