/*
 * Wraps a reply whose "contenu" object is bound to a Shared instance, alongside the common status
 * fields read by GenericEnvelope; getContent returns null until that key is set.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.bulletin.Shared;

//region.Class definition
public class SharedEnvelope extends GenericEnvelope {

    private static final String TAG = SharedEnvelope.class.getSimpleName();

    private Shared mContent;


    //region.Accessor methods definition

    public Shared getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(Shared content) {
        mContent = content;
    }

    //endregion
}
//endregion
