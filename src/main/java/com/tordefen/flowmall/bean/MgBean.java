package com.tordefen.flowmall.bean;

import java.math.BigDecimal;

/**
 * An order to pay (applyAgentOrder, activateStorageWallet: amount, orderId, resultOrderId); also
 * the {code, msg} answer the app sends to web pages through the JS bridge.
 */
public class MgBean {

    private int code;
    private String msg;
    private BigDecimal amount;
    private String orderId;
    private String resultOrderId;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResultOrderId() {
        return resultOrderId;
    }
}
