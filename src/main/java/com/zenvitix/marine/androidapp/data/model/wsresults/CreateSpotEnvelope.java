/*
 * Wraps the reply to a spot creation request: the common status fields go to GenericEnvelope, and
 * the "contenu" object is bound to a CreateSpotResult, which getContent returns, or null if the
 * reply had none.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult;

//region.Class definition
public class CreateSpotEnvelope extends GenericEnvelope {

    private static final String TAG = CreateSpotEnvelope.class.getSimpleName();
    //region.Class fields definition
    private CreateSpotResult mContent;
    //endregion.


    //region.Accessor methods definition

    public CreateSpotResult getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(CreateSpotResult content) {
        mContent = content;
    }

    //endregion

}
//endregion
