/*
 * Wraps a video reply whose "contenu" is a JSON array of media groups, each bound to a
 * MediaContent with its own name and video list; GenericEnvelope parses the common status fields.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.androidapp.data.model.video.MediaContent;

import java.util.List;

//region.Class definition
public class VideoEnvelope extends GenericEnvelope{

    private static final String TAG = VideoEnvelope.class.getSimpleName();
    //region.Class fields definition

    private List<MediaContent> mContent;

    //endregion.


    //region.Accessor methods definition

    public List<MediaContent> getContent() {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(List<MediaContent> content) {
        mContent = content;
    }
    //endregion
}
//endregion
