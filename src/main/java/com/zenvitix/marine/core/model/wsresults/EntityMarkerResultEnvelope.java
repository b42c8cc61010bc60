/*
 * Wraps a web-service response whose contenu key holds a list of entity markers, and can turn that
 * list back into bytes through the shared Jackson helper.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.map.EntityMarker;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 *
 *
 * A map result wrapper for the ws results
 *
 */
public class EntityMarkerResultEnvelope extends GenericEnvelope {

    private List<EntityMarker> mContent;

    public List<EntityMarker> getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(List<EntityMarker> content) {
        mContent = content;
    }

    @Override
    public byte[] getSerializedContent() {
        return ParserJacksonHelper.serializeObject(getContent());
    }
}
