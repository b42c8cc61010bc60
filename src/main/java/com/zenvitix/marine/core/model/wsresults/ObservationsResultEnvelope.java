package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.bulletin.ObservationResult;

/**
 * Envelope for an observation result.
 */
public class ObservationsResultEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /** Observation result. */
    private ObservationResult mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the observation result. The error flag, server name and timings are not
        // included.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Observation result.
     */
    public ObservationResult getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Observation result.
     */
    @JsonProperty("contenu")
    public void setContent(ObservationResult content)
    {
        // Parcelling writes only the envelope fields from GenericEnvelope, so this result is not
        // carried in a parcel.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
