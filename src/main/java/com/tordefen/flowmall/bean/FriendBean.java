/*
 * Describes another user in one of several relations to the current user. The class is
 * Serializable so a whole instance can be put into an extra and read back on another screen. With
 * no setters and no constructor, nothing in this class changes a field once the object exists.
 */
package com.tordefen.flowmall.bean;

import java.io.Serializable;

/**
 * Another user as a friend, follower, visitor or team member; passed on as the "FriendBean" extra.
 */
public class FriendBean implements Serializable {

    /**
     * Every field is a String or an int, both serializable, so default Java serialization handles
     * this class with no extra code. A field of a non-serializable type would make that
     * serialization fail.
     */
    private String id;
    private String account;
    private String nickName;
    private String photo;
    private String teamId;
    private String createTime;
    /**
     * The status and count fields are ints, so an absent value reads as 0 rather than null.
     */
    private int realStatus;
    private int storageStatus;
    private int asStatus;
    private int pickStatus;
    private int directNum;
    private int allMemberCount;
    private int swNum;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public int getStorageStatus() {
        return storageStatus;
    }

    public int getAsStatus() {
        return asStatus;
    }

    public int getPickStatus() {
        return pickStatus;
    }

    public int getDirectNum() {
        return directNum;
    }

    public int getAllMemberCount() {
        return allMemberCount;
    }

    public int getSwNum() {
        return swNum;
    }
}
