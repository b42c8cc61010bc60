package org.prebid.mobile;

/**
 * Stand-in for the Prebid Mobile SDK (org.prebid.mobile; not available to this build). Nothing is fetched: every demand request answers NO_BIDS.
 * Holds the Prebid Server address the app sets.
 */
public enum Host {
    APPNEXUS("https://prebid.adnxs.com/pbs/v1/openrtb2/auction"),
    RUBICON("https://prebid-server.rubiconproject.com/openrtb2/auction"),
    CUSTOM("");

    private String url;

    Host(String url) {
        this.url = url;
    }

    public String getHostUrl() {
        return url;
    }

    public void setHostUrl(String url) {
        this.url = url;
    }
}
