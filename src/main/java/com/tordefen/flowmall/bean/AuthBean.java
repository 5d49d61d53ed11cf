package com.tordefen.flowmall.bean;

/**
 * Alipay binding state (checkBind, getAppAuthToken): the bound account, or the authInfo string
 * to start an authorization with when none is bound.
 */
public class AuthBean {

    private String alipayUserId;
    private String alipayNickName;
    private String authInfo;

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public String getAuthInfo() {
        return authInfo;
    }
}
