package com.tordefen.flowmall.bean;

/**
 * One collection by the robot (robotCollectRecords, ManorBean.robotList); type selects the coin.
 */
public class RobotCollectBean {

    private String amount;
    private int type;
    private String createDate;

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getCreateDate() {
        return createDate;
    }
}
