package com.amazon.device.ads;

/**
 * Stand-in for the Amazon Publisher Services SDK (not served by Maven Central); nothing is fetched: every bid request reports a failure (no fill) to its callback.
 */
public class AdError {
    public enum ErrorCode {
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR,
        REQUEST_ERROR
    }

    private final ErrorCode code;
    private final String message;

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
