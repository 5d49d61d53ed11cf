package com.tordefen.flowmall.bean;

import java.io.Serializable;

/**
 * Holds one team record as seen by a member: ids for the record, owning user and team, name and
 * photo, member and direct counts, level statuses, a parent team link, several sw counters and
 * dates, and a calling card with its name. Accessors only store and return values. It is
 * Serializable, so each field's runtime value must be serializable too, and the Object-typed
 * fields are the ones that can break this.
 */
public class MyTeamBean implements Serializable {

    private String id;
    private String userId;
    private String teamId;
    private String teamName;
    private String teamPhoto;
    /**
     * Primitive counts and statuses (directNum, levelOneStatus, levelTwoStatus, delFlag,
     * systemMemberNum, asStatus, swNum, systemSwNum, allMemberCount) read as 0 when never set.
     */
    private int directNum;
    private int levelOneStatus;
    private int levelTwoStatus;
    /**
     * Dates are held as strings, so sorting or comparing them is text comparison, which only
     * matches time order when every value uses the same fixed-width format; e.g. "2-1" sorts after
     * "10-1".
     */
    private String createDate;
    private String updateDate;
    private int delFlag;
    /**
     * Holds the id of the team above this one as a plain string; nothing here checks that it names
     * an existing team or differs from teamId.
     */
    private String subordinateParentTeamId;
    private int systemMemberNum;
    private int asStatus;
    /**
     * asTime, swmNum, swDate and publicPlatoonNum are typed Object and may hold any value,
     * including null; callers must check the runtime type before casting, and if one holds a
     * non-serializable object, serializing the bean throws NotSerializableException.
     */
    private Object asTime;
    private Object swmNum;
    private int swNum;
    private int systemSwNum;
    private Object swDate;
    private Object publicPlatoonNum;
    /**
     * Stored independently, not computed from directNum or systemMemberNum, so the three can
     * disagree.
     */
    private int allMemberCount;
    private String teamCallingCard;//队呼号
    /**
     * Kept beside teamCallingCard as a separate string; setting one does not update the other.
     */
    private String teamCallingCardName;

    public String getTeamCallingCardName() {
        return teamCallingCardName;
    }

    public void setTeamCallingCardName(String teamCallingCardName) {
        this.teamCallingCardName = teamCallingCardName;
    }

    public String getTeamCallingCard() {
        return teamCallingCard;
    }

    public void setTeamCallingCard(String teamCallingCard) {
        this.teamCallingCard = teamCallingCard;
    }

    public int getAllMemberCount() {
        return allMemberCount;
    }

    public void setAllMemberCount(int allMemberCount) {
        this.allMemberCount = allMemberCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamPhoto() {
        return teamPhoto;
    }

    public void setTeamPhoto(String teamPhoto) {
        this.teamPhoto = teamPhoto;
    }

    public int getDirectNum() {
        return directNum;
    }

    public void setDirectNum(int directNum) {
        this.directNum = directNum;
    }

    public int getLevelOneStatus() {
        return levelOneStatus;
    }

    public void setLevelOneStatus(int levelOneStatus) {
        this.levelOneStatus = levelOneStatus;
    }

    public int getLevelTwoStatus() {
        return levelTwoStatus;
    }

    public void setLevelTwoStatus(int levelTwoStatus) {
        this.levelTwoStatus = levelTwoStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public java.lang.String getSubordinateParentTeamId() {
        return subordinateParentTeamId;
    }

    public void setSubordinateParentTeamId(java.lang.String subordinateParentTeamId) {
        this.subordinateParentTeamId = subordinateParentTeamId;
    }

    public int getSystemMemberNum() {
        return systemMemberNum;
    }

    public void setSystemMemberNum(int systemMemberNum) {
        this.systemMemberNum = systemMemberNum;
    }

    public int getAsStatus() {
        return asStatus;
    }

    public void setAsStatus(int asStatus) {
        this.asStatus = asStatus;
    }

    public java.lang.Object getAsTime() {
        return asTime;
    }

    public void setAsTime(java.lang.Object asTime) {
        this.asTime = asTime;
    }

    public java.lang.Object getSwmNum() {
        return swmNum;
    }

    public void setSwmNum(java.lang.Object swmNum) {
        this.swmNum = swmNum;
    }

    public int getSwNum() {
        return swNum;
    }

    public void setSwNum(int swNum) {
        this.swNum = swNum;
    }

    public int getSystemSwNum() {
        return systemSwNum;
    }

    public void setSystemSwNum(int systemSwNum) {
        this.systemSwNum = systemSwNum;
    }

    public java.lang.Object getSwDate() {
        return swDate;
    }

    public void setSwDate(java.lang.Object swDate) {
        this.swDate = swDate;
    }

    public java.lang.Object getPublicPlatoonNum() {
        return publicPlatoonNum;
    }

    public void setPublicPlatoonNum(java.lang.Object publicPlatoonNum) {
        this.publicPlatoonNum = publicPlatoonNum;
    }
}
