/*
 * Immutable error with a code and a message. BaseApi uses NETWORK_ERROR both for transport
 * failures and for data that cannot be read. getCode and getErrorCode return the same value.
 */
package com.quavafen.stepaward.business.net;

/**
 * 接口返回的错误：网络错误时 code 为 -1
 */
public class CommonServerError {

    public static final int NETWORK_ERROR = -1;

    private final int code;
    private final String msg;

    public CommonServerError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
