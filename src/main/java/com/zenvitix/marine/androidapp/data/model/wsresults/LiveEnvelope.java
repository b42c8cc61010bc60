package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.live.Live;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

/**
 * Class easier to manage live envelope sent by webservices
 */
public class LiveEnvelope<T extends Entity> extends GenericEnvelope {

    /**
     * Content in envelope. Live in this case
     */
    private Live<T> mContent;

    /**
     * Return content extracted from provided json message
     * @return live extracted from received json
     */
    public Live<T> getContent() {
        // Null when the message has no "contenu" key or sets it to null, so check before use.
        return mContent;
    }

    /**
     * Set live in object
     * @param iContent live to set
     */
    @JsonProperty("contenu")
    public void setContent(Live<T> iContent) {
        // Only this setter names the "contenu" key. The content's "localite" entity is read as
        // type T.
        mContent = iContent;
    }
}
