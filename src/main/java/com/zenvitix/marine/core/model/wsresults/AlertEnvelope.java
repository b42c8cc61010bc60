package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.alert.Alert;

import java.util.List;

/**
 * Envelope for a list of {@link Alert}.
 */
public class AlertEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /** Content */
    private List<Alert> mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the alert list. The error flag, server name and timings are not
        // included.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return List of alert.
     */
    public List<Alert> getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content List of alert.
     */
    @JsonProperty("contenu")
    public void setContent(List<Alert> content)
    {
        // Holds the list reference Jackson builds for "contenu".
        this.mContent = content;
    }
    //endregion PROPERTIES
}
