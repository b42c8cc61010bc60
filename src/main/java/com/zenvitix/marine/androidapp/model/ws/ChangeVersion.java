/*
 * Receives the server's reply about app updates. Jackson fills the availability flag, download
 * address and description through the annotated setters, using the key constants as property
 * names. The getters then read the values back.
 */
package com.zenvitix.marine.androidapp.model.ws;

import org.codehaus.jackson.annotate.JsonProperty;

public class ChangeVersion {

    private static final String TAG = "ChangeVersion";

    public static final String VERSION_IN_PREF = "version_in_pref";
    public static final String NEW_VERSION_AVAILABLE = "newVersionAvailable";
    public static final String NEW_VERSION_URL = "newVersionUrl";
    public static final String NEW_VERSION_DESCRIPTION = "newVersionDescription";

    private boolean mIsNewVersion;
    private String mNewVersionUrl;
    private String mNewVersionDescription;

    @JsonProperty(NEW_VERSION_AVAILABLE)
    public void setIsNewVersionAvailable(boolean newVersionAvailable){
        mIsNewVersion = newVersionAvailable;
    }

    @JsonProperty(NEW_VERSION_DESCRIPTION)
    public void setNewVersionDescription(String description){
        mNewVersionDescription = description;
    }

    @JsonProperty(NEW_VERSION_URL)
    public void setNewVersionUrl(String newVersionUrl){
        mNewVersionUrl = newVersionUrl;
    }

    /**
     * Returns false when the reply has no newVersionAvailable key, because the primitive field
     * keeps its default.
     */
    public boolean getIsNewVersionAvailable() {
        return mIsNewVersion;
    }

    public String getNewVersionDescription() {
        return mNewVersionDescription;
    }

    public String getNewVersionUrl() {
        return mNewVersionUrl;
    }
}
