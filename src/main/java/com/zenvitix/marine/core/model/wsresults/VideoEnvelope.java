package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.video.MediaContent;

import java.util.List;

/**
 * Envelope for a list of media contents.
 */
public class VideoEnvelope extends GenericEnvelope
{
    //region ATTRIBUTES
    /**
     * Log-cat tag.
     */
    private static final String TAG = "VideoEnvelope";

    /**
     * Content
     */
    private List<MediaContent> mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the media list. The error flag, server name and timings are not part of
        // the output.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return List of media contents.
     */
    public List<MediaContent> getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content List of media contents.
     */
    @JsonProperty("contenu")
    public void setContent(List<MediaContent> content)
    {
        // Holds the list reference Jackson builds for "contenu". Parcelling writes only the
        // envelope fields, not this list.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
