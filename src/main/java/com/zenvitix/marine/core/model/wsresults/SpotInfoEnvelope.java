package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.information.SpotInformation;

/**
 * Envelope for a spot info envelope.
 */
public class SpotInfoEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /**
     * Log-cat tag.
     */
    private static final String TAG = "SpotInfoEnvelope";

    /**
     * Content
     */
    private SpotInformation mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the spot information. The error flag, server name and timings are not
        // part of the output.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Spot info.
     */
    public SpotInformation getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Spot info object.
     */
    @JsonProperty("contenu")
    public void setContent(SpotInformation content)
    {
        // Parcelling writes only the envelope fields from GenericEnvelope, so this information is
        // not carried in a parcel.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
