/*
 * Envelope whose payload is a list of bookmark subtypes, filled from the JSON key "contenu".
 */
package com.zenvitix.marine.core.model.wsresults;

import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.local.BookMark;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class FavoritesEnvelope<T extends BookMark> extends GenericEnvelope
{

    private List<T> mContent;

    public List<T> getContent()
    {
        return mContent;
    }

    @JsonProperty("contenu")
    public void setContent(List<T> mContent)
    {
        this.mContent = mContent;
    }

    /**
     * Serializes only the content list, not the envelope object, through the shared Jackson
     * helper.
     */
    @Override
    public byte[] getSerializedContent()
    {
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
}
