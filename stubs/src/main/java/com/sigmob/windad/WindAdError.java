// Stand-in for the Sigmob ad SDK's WindAdError (ad service, not rebuilt): the reason no ad was loaded.
package com.sigmob.windad;

public class WindAdError {
    public static final WindAdError ERROR_NO_AD = new WindAdError(-1, "广告服务不可用，没有广告");

    private final int errorCode;
    private final String message;

    private WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindAdError{" + errorCode + ", " + message + "}";
    }
}
