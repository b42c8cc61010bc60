package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.bulletin.Bulletin;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

/**
 * Class easier to manage bulletin envelope sent by webservices
 */
public class BulletinEnvelope<T extends Entity> extends GenericEnvelope {

    /**
     * Content in envelope. Bulletin in this case
     */
    private Bulletin<T> mContent;

    /**
     * Return content extracted from provided json message
     * @return bulletin extracted from received json
     */
    public Bulletin<T> getContent() {
        // Null when the message has no "contenu" key or sets it to null, so check before use.
        return mContent;
    }

    /**
     * Set bulletin in object
     * @param iContent bulletin to set
     */
    @JsonProperty("contenu")
    public void setContent(Bulletin<T> iContent) {
        // Only this setter names the "contenu" key. The field is filled only when that key is
        // read.
        mContent = iContent;
    }
}
