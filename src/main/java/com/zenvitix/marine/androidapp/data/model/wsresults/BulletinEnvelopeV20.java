/*
 * Wraps a bulletin reply: GenericEnvelope takes the common status fields, and the "contenu" object
 * is bound to a BulletinV20 whose entity type is the type parameter T.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.bulletin.BulletinV20;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

public class BulletinEnvelopeV20<T extends Entity> extends GenericEnvelope {

    private BulletinV20<T> mContent;

    public BulletinV20<T> getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(BulletinV20<T> content) {
        this.mContent = content;
    }
}
