package org.prebid.mobile;

/**
 * Stand-in for the Prebid Mobile SDK (org.prebid.mobile; not available to this build). Nothing is fetched: every demand request answers NO_BIDS.
 */
public enum ResultCode {
    SUCCESS,
    INVALID_ACCOUNT_ID,
    INVALID_CONFIG_ID,
    INVALID_SIZE,
    NETWORK_ERROR,
    PREBID_SERVER_ERROR,
    NO_BIDS,
    TIMEOUT,
    INVALID_HOST_URL
}
