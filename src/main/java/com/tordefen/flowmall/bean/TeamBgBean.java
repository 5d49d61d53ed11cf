package com.tordefen.flowmall.bean;

/**
 * A team calling card to choose (teamCallingCard): its picture and name.
 */
public class TeamBgBean {

    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
