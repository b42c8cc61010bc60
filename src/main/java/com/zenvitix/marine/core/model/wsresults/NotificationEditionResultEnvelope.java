package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.notification.NotificationEditionResult;

/**
 * Envelope for a notification edition result.
 */
public class NotificationEditionResultEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /**
     * Content
     */
    private NotificationEditionResult mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the edition result. The error flag, server name and timings are not
        // included.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Edition result.
     */
    public NotificationEditionResult getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Edition result.
     */
    @JsonProperty("contenu")
    public void setContent(NotificationEditionResult content)
    {
        // Parcelling writes only the envelope fields from GenericEnvelope, so this result is not
        // carried in a parcel.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
