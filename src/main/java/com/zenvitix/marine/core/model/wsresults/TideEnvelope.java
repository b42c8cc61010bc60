package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.tide.TideResult;

/**
 * Envelope for a tide result.
 */
public class TideEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /**
     * Log-cat tag.
     */
    private static final String TAG = "TideEnvelope";

    /**
     * Content
     */
    private TideResult mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the tide result. The error flag, server name and timings are not part of
        // the output.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Tide result.
     */
    public TideResult getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Tide result.
     */
    @JsonProperty("contenu")
    public void setContent(TideResult content)
    {
        // Parcelling writes only the envelope fields from GenericEnvelope, so this result is not
        // carried in a parcel.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
