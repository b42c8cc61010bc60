/*
 * Groups a named collection of Video items for JSON mapping through Jackson, where the name
 * travels as "nom" and the list as "medias". Each getter and setter pair shares its property name,
 * so reading and writing use the same keys. toString includes each Video's own toString output.
 */
package com.zenvitix.marine.core.model.video;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MediaContent {

    /*****************************************************/
    /******************* CONSTANTS ***********************/
    /*****************************************************/

    public static final String TAG = "MediaContent";


    /*****************************************************/
    /******************* ATTRIBUTES **********************/
    /*****************************************************/

    private String mName;
    /**
     * Set as given by setVideoList and returned as is by getVideoList. It stays null until set.
     */
    private List<Video> mVideoList;


    /*****************************************************/
    /******************** METHODS ************************/
    /*****************************************************/

    @Override
    public String toString() {
        return "MediaContent{" +
            "mName='" + mName + '\'' +
            ", mVideoList=" + mVideoList +
            '}';
    }


    /*****************************************************/
    /*****************  GETTERS / SETTERS *****************/
    /*****************************************************/


    @JsonProperty ("nom")
    public String getName () {
        return mName;
    }

    /**
     * Each element is bound as a Video through that class's own JSON mapping.
     */
    @JsonProperty ("medias")
    public List<Video> getVideoList () {
        return mVideoList;
    }

    @JsonProperty ("nom")
    public void setName (String name) {
        this.mName = name;
    }

    @JsonProperty ("medias")
    public void setVideoList (List<Video> videoList) {
        mVideoList = videoList;
    }
}
