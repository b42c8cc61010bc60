/*
 * Wraps a SpotZoneInfo as the payload of a GenericEnvelope response. Jackson stores the JSON
 * "contenu" value through setContent, and getContent returns it, or null if none was set.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.wsresults.GenericEnvelope;

/**
 * content model of spot and zone info report
 */
public class SpotZoneInfoEnvelope extends GenericEnvelope
{
    private static final String TAG = "SpotZoneInfoEnvelope";

    private SpotZoneInfo mContent;

    @JsonProperty("contenu")
    public void setContent(SpotZoneInfo content)
    {
        this.mContent = content;
    }

    public SpotZoneInfo getContent()
    {
        return mContent;
    }
}
