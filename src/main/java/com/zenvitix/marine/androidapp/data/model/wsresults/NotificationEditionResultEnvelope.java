package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.notification.NotificationEditionResult;

/**
 * Class easier to manage notification edition result envelope sent by webservices
 */
public class NotificationEditionResultEnvelope extends GenericEnvelope {

    /**
     * Content in envelope. Notification edition result in this case
     */
    private NotificationEditionResult mContent;

    /**
     * Return content extracted from provided json message
     * @return notification edition result extracted from received json
     */
    public NotificationEditionResult getContent() {
        // Null when the message has no "contenu" key or sets it to null, so check before reading
        // the status or numbers.
        return mContent;
    }

    /**
     * Set notification edition result in object
     * @param iContent notification edition result to set
     */
    @JsonProperty("contenu")
    public void setContent(NotificationEditionResult iContent) {
        // Only this setter names the "contenu" key. The field is filled only when that key is
        // read.
        mContent = iContent;
    }
}
