// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The SDK's answer to an empty position id. */
    public static AdError noAd(String posId) {
        // Every non-empty id gets an ad here.
        return posId == null || posId.isEmpty() ? new AdError(4001, "unknown position id") : null;
    }
}
