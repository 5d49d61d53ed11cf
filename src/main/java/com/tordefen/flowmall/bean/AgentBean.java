/*
 * Holds one agent application order as listed: the amount and its CNY amount, the dates, a remark,
 * the type and the review status.
 */
package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

/**
 * An agent application order (listApplyAgentOrder). type: 1 city agent, 2 store agent,
 * 3 city renewal, other store renewal; status 0..4.
 */
public class AgentBean {

    private String id;
    /**
     * BigDecimal keeps the amounts exactly as they were sent.
     */
    private BigDecimal amount;
    private BigDecimal amountCny;
    private String createDate;
    private String remark;
    private String examineTime;
    private int type;
    /**
     * Integer, not int: it stays null when the response has no status, while type then reads 0.
     */
    private Integer status;

    public String getId() {
        return id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getAmountCny() {
        return amountCny;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public int getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
    }
}
