/*
 * Wraps a spot information reply: GenericEnvelope takes the common status fields, and the
 * "contenu" object is bound to a SpotInformation, which stays null if the reply omits that key.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.information.SpotInformation;

//region.Class definition
public class SpotInfoEnvelope extends GenericEnvelope {


    private static final String TAG = SpotInfoEnvelope.class.getSimpleName();

    private SpotInformation mContent;


    //region.Accessor methods definition

    public SpotInformation getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(SpotInformation content) {
        mContent = content;
    }

    //endregion
}
//endregion
