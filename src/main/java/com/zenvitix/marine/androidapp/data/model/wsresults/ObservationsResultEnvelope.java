/*
 * Wraps an observation reply: GenericEnvelope takes the common status fields, and the "contenu"
 * object is bound to an ObservationResult, which getContent returns, or null when the reply
 * carried no content.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.bulletin.ObservationResult;

//region.Class definition
public class ObservationsResultEnvelope extends GenericEnvelope {


    //region.Class fields definition
    private ObservationResult mContent;
    //endregion.

    //region.Accessor methods definition

    public ObservationResult getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(ObservationResult content) {
        this.mContent = content;
    }
    //endregion
}
//endregion
