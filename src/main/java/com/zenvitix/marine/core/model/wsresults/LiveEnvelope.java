package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.live.Live;
import com.zenvitix.marine.core.model.referential.Entity;

/**
 * Envelope for a live.
 */
public class LiveEnvelope<T extends Entity> extends GenericEnvelope
{
    //region ATTRIBUTES
    /** Content */
    private Live<T> mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the live data; the envelope fields are not included.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Live.
     */
    public Live<T> getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Live.
     */
    @JsonProperty("contenu")
    public void setContent(Live<T> content)
    {
        // T is erased at runtime, so Jackson needs the full generic type from the caller to build
        // the live entities.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
