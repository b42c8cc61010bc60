/*
 * Wraps a web-service response whose contenu key holds a list of notifications, each bound to a
 * Notification bean by Jackson.
 */
package com.zenvitix.marine.core.model.wsresults;

import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.notification.Notification;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 *
 * Envelope for WS results
 *
 */
public class NotificationEnvelope extends GenericEnvelope {

    private List<Notification> mContent;

    public List<Notification> getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(List<Notification> content) {
        mContent = content;
    }

    @Override
    public byte[] getSerializedContent() {
        return ParserJacksonHelper.serializeObject(getContent());
    }
}
