package com.zenvitix.marine.core.model.notification;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * "newVersion" block of the settings web service: the description and store url of a newer app
 * version, and whether updating is forced.
 */
public class NewVersion {
    @JsonProperty("desc")
    private String description;

    @JsonProperty("url")
    private String url;

    @JsonProperty("forced")
    private boolean forced;

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForced() {
        return forced;
    }
}
