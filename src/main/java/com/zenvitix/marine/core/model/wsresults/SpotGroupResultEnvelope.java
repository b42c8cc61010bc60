/*
 * Wraps a web-service response whose contenu key holds a single spot group result rather than a
 * list, and serializes just that object.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.map.SpotGroupResult;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 *
 * Result envelop wrapper
 *
 */
public class SpotGroupResultEnvelope extends GenericEnvelope {

    private SpotGroupResult mContent;

    public SpotGroupResult getContent() {
        return mContent;
    }

    /**
     * This annotation comes from the org.codehaus.jackson package, not com.fasterxml as in the
     * other envelopes.
     */
    @JsonProperty("contenu")
    public void setContent(SpotGroupResult content) {
        mContent = content;
    }

    @Override
    public byte[] getSerializedContent() {
        return ParserJacksonHelper.serializeObject(getContent());
    }
}
