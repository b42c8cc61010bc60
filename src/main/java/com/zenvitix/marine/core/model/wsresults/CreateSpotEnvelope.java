package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult;

/**
 * Envelope for a creation result.
 */
public class CreateSpotEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /**
     * Log-cat tag.
     */
    private static final String TAG = "CreateSpotEnvelope";
    
    /**
     * Content
     */
    private CreateSpotResult mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the creation result. The error flag, server name and timings are not
        // part of the output.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Creation result.
     */
    public CreateSpotResult getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Creation result.
     */
    @JsonProperty("contenu")
    public void setContent(CreateSpotResult content)
    {
        // Parcelling goes through GenericEnvelope, which writes only the envelope fields, so this
        // result is not carried in a parcel.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
