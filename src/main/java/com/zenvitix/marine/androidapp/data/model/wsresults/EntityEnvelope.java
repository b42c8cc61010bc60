/*
 * Wraps a reply whose "contenu" is a JSON array, bound to a list of entities of type T. Status
 * fields come from GenericEnvelope, and the list is null when no content was sent.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;

import java.util.List;

//region.Class definition
public class EntityEnvelope<T extends Entity> extends GenericEnvelope {


    //region.Class fields definition
    private List<T> mContent;
    //endregion.


    //region.Accessor methods definition

    public List<T> getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(List<T> content) {
        this.mContent = content;
    }
    //endregion

}
//endregion
