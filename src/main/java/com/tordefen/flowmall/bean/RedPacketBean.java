package com.tordefen.flowmall.bean;

/**
 * A red packet kind of the user (userReward): its name, what is left, and its type for the
 * detail list.
 */
public class RedPacketBean {

    private String type;
    private String name;
    private String surplusPsr;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSurplusPsr() {
        return surplusPsr;
    }
}
