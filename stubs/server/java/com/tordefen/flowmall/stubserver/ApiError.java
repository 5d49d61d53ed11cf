// Backend stand-in: an answer with an error code; the server sends it as {"code":code,"message":message}.
package com.tordefen.flowmall.stubserver;

public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
