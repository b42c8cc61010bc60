/*
 * Wraps a SpotZoneInfo that Jackson reads from the envelope's 'contenu' key. getSerializedContent
 * returns it as bytes by serializing the content again through ParserJacksonHelper.
 */
package com.zenvitix.marine.core.model.bulletin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.wsresults.GenericEnvelope;

public class SpotZoneInfoEnvelope extends GenericEnvelope {

    private static final String TAG = "SpotZoneInfoEnvelope";

    private SpotZoneInfo mContent;

    @Override
    public byte[] getSerializedContent() {
        return ParserJacksonHelper.serializeObject(getContent());
    }

    public SpotZoneInfo getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(SpotZoneInfo pContent) {
        mContent = pContent;
    }

}
