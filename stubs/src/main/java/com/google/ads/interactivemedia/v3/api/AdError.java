package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3; not served by Maven Central). Nothing is fetched: every ads request ends with a VAST_EMPTY_RESPONSE error (no fill) on the main thread.
 */
public class AdError extends Exception {
    public enum AdErrorType { LOAD, PLAY }

    public enum AdErrorCode { VAST_EMPTY_RESPONSE, UNKNOWN_ERROR, INTERNAL_ERROR }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "AdError [errorType: " + errorType + ", errorCode: " + errorCode + ", message: " + getMessage() + "]";
    }
}
