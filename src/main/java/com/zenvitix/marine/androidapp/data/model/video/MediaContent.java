/*
 * Holds one named group of videos read from JSON. Jackson maps the "nom" key to the name and the
 * "medias" array to the video list through the annotated accessors, and toString prints both
 * fields for logging.
 */
package com.zenvitix.marine.androidapp.data.model.video;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MediaContent {

    public static final String TAG = MediaContent.class.getSimpleName();

    //region.Fields definition

    private java.lang.String mName;

    /**
     * Stays null until setVideoList runs, so a JSON object without "medias" leaves getVideoList
     * returning null.
     */
    private List<Video> mVideoList;

    //endregion

    //region.Accessor methods definition

    @JsonProperty("nom")
    public String getName() {
        return mName;
    }

    @JsonProperty("nom")
    public void setName(String name) {
        mName = name;
    }

    @JsonProperty("medias")
    public List<Video> getVideoList() {
        return mVideoList;
    }

    @JsonProperty("medias")
    public void setVideoList(List<Video> videoList) {
        mVideoList = videoList;
    }


    //endregion

    @Override
    public String toString() {
        return "MediaContent{" +
                "mName='" + mName + '\'' +
                ", mVideoList=" + mVideoList +
                '}';
    }
}
