/*
 * Captures client type, phone uuid and WiFi address once in the constructor; with no accessors,
 * the fields are reachable only through reflection.
 */
package com.tordefen.flowmall.bean;

public class SystemBean {
    /** 客户端的类型 */
    private String phone_type;
    /** 手机对应的uuid */
    private String phone_uuid;
    /** 手机的wifi地址 */
    private String phone_wifi_ip;

    public SystemBean(String phone_type, String phone_uuid, String phone_wifi_ip) {
        this.phone_type = phone_type;
        this.phone_uuid = phone_uuid;
        this.phone_wifi_ip = phone_wifi_ip;
    }
}
