package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;

/**
 * Envelope for an object.
 */
public class ObjectEnvelope<T> extends GenericEnvelope
{
    //region ATTRIBUTES
    /** Content. */
    private T mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the content object, not the envelope fields.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Object.
     */
    public T getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Object.
     */
    @JsonProperty("contenu")
    public void setContent(T content)
    {
        // T is erased at runtime. Without the full type from the caller, Jackson builds plain maps
        // or lists here.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
