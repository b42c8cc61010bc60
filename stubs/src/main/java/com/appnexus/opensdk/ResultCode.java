package com.appnexus.opensdk;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK (com.appnexus.opensdk; not served by Maven Central). Nothing is fetched: every ad request fails with UNABLE_TO_FILL (no fill) on the main thread.
 */
public class ResultCode {
    public static final int SUCCESS = 0;
    public static final int INVALID_REQUEST = 1;
    public static final int UNABLE_TO_FILL = 2;
    public static final int MEDIATED_SDK_UNAVAILABLE = 3;
    public static final int NETWORK_ERROR = 4;
    public static final int INTERNAL_ERROR = 5;

    private final int code;
    private final String message;

    private ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode getNewInstance(int code) {
        return new ResultCode(code, code == UNABLE_TO_FILL ? "No ad available (the ad server is not part of this build)" : "Request failed");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResultCode{code=" + code + ", message=" + message + "}";
    }
}
