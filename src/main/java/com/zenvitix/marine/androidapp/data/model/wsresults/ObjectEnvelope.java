/*
 * Generic envelope that binds "contenu" to any type T on top of the common GenericEnvelope status
 * fields.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ObjectEnvelope<T> extends GenericEnvelope {

    private T mContent;


    public T getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(T content) {
        this.mContent = content;
    }
}
