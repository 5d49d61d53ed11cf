/*
 * Gathers the whole manor home state in one object: the land lists, tool counts, the dog and robot
 * state with their records, unpicked bubbles and notices. It links to FriendBean through dogList,
 * to RobotCollectBean through robotList, and to the NoticesBean nested below. Fields are only read
 * through getters. Each list getter returns the held list itself, so a caller that changes a
 * returned list changes this object's list too.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The farm and manor home (home, followHome, dogPs): lands, tool counts, the guard dog and the
 * robot, bubbles not yet picked, notices, and the dog/robot reports to show once.
 * dogStatus and robotStatus: 0 off, 1 on.
 */
public class ManorBean {

    /**
     * Nothing here initializes the lists, so each stays null unless it is filled. Check for null
     * before iterating, for example before taking farm.size().
     */
    private List<FarmBean> farm;
    private List<FarmBean> farmp;
    private List<FarmBean> farmOrchard;
    private int waterNum;
    private int yyyNum;
    private int feedNum;
    /**
     * Because this is an int, an absent dogStatus reads as 0, the same as off. robotStatus behaves
     * the same way.
     */
    private int dogStatus;
    private int dogFood;
    private String dogFoodPs;
    private String dogHunger;
    private String dogPs;
    /**
     * spirit is a BigDecimal, which allows exact arithmetic, while dogHunger and the prices are
     * strings that must be parsed first.
     */
    private BigDecimal spirit;
    private String dogPrice;
    private String dogTime;
    private List<FriendBean> dogList;
    private int robotStatus;
    private String robotPrice;
    private String robotTime;
    private List<RobotCollectBean> robotList;
    /**
     * Bubbles still waiting to be picked. Like the other lists it may be null, and an empty list
     * and a null one need separate handling.
     */
    private List<BubbleBean> notpickedList;
    private String sumSurplusPsr;
    private String msgIsRead;
    private List<NoticesBean> notices;

    public List<FarmBean> getFarm() {
        return farm;
    }

    public List<FarmBean> getFarmp() {
        return farmp;
    }

    public List<FarmBean> getFarmOrchard() {
        return farmOrchard;
    }

    public int getWaterNum() {
        return waterNum;
    }

    public int getYyyNum() {
        return yyyNum;
    }

    public int getFeedNum() {
        return feedNum;
    }

    public int getDogStatus() {
        return dogStatus;
    }

    public int getDogFood() {
        return dogFood;
    }

    public String getDogFoodPs() {
        return dogFoodPs;
    }

    public String getDogHunger() {
        return dogHunger;
    }

    public String getDogPs() {
        return dogPs;
    }

    public BigDecimal getSpirit() {
        return spirit;
    }

    public String getDogPrice() {
        return dogPrice;
    }

    public String getDogTime() {
        return dogTime;
    }

    public List<FriendBean> getDogList() {
        return dogList;
    }

    public int getRobotStatus() {
        return robotStatus;
    }

    public String getRobotPrice() {
        return robotPrice;
    }

    public String getRobotTime() {
        return robotTime;
    }

    public List<RobotCollectBean> getRobotList() {
        return robotList;
    }

    public List<BubbleBean> getNotpickedList() {
        return notpickedList;
    }

    public String getSumSurplusPsr() {
        return sumSurplusPsr;
    }

    public String getMsgIsRead() {
        return msgIsRead;
    }

    public List<NoticesBean> getNotices() {
        return notices;
    }

    /**
     * One notice line of the scrolling notice bar.
     */
    public static class NoticesBean {

        /**
         * The only field, so a notice carries nothing but its title.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * Returns the title, so any widget that renders items through toString shows the notice
         * text. With a null title this method returns null.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
