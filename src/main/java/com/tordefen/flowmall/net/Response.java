/*
 * Every APIService method decodes into this envelope: a string code, a message, and a result whose
 * type T each endpoint picks, such as a bean, a list, an Integer or a BigDecimal.
 */
package com.tordefen.flowmall.net;

/**
 * 服务器返回：{"code":"000","message":"...","result":...}
 */
public class Response<T> {
    private String code;
    private String message;
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
