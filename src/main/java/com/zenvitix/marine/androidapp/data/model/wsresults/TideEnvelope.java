/*
 * Wraps a tide reply, binding "contenu" to a TideResult on top of the common status fields parsed
 * by GenericEnvelope; getContent is null when no content arrived.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.tide.TideResult;

public class TideEnvelope extends GenericEnvelope {

    private static final String TAG = TideEnvelope.class.getSimpleName();

    private TideResult mContent;


    //region.Accessor methods definition
    public TideResult getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(TideResult content) {
        mContent = content;
    }
    //endregion
}
