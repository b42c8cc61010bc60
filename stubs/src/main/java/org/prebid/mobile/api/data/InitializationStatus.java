package org.prebid.mobile.api.data;

/**
 * Stand-in for the Prebid Mobile SDK (org.prebid.mobile; not available to this build). Nothing is fetched: every demand request answers NO_BIDS.
 * Outcome of the SDK initialization, with a description of what went wrong.
 */
public enum InitializationStatus {
    SUCCEEDED,
    SERVER_STATUS_WARNING,
    FAILED;

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
