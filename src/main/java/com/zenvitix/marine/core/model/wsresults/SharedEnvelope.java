package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.bulletin.Shared;

/**
 * Envelope for a shared envelope.
 */
public class SharedEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /**
     * Log-cat tag.
     */
    private static final String TAG = "SharedEnvelope";
    
    /**
     * Content
     */
    private Shared mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the shared object. The error flag, server name and timings are not part
        // of the output.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Shared object.
     */
    public Shared getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Shared object.
     */
    @JsonProperty("contenu")
    public void setContent(Shared content)
    {
        // Parcelling writes only the envelope fields from GenericEnvelope, so this object is not
        // carried in a parcel.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
