/*
 * Enum of server result codes; its constructor discards both arguments.
 */
package com.tordefen.flowmall.net;

/**
 * 功能描述：服务器返回的结果集
 */
public enum ServiceResult {

    SUCCESS("000", "成功");

    ServiceResult(String tag, String value) {
    }
}
