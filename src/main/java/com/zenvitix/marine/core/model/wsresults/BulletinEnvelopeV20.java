package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.referential.Entity;

/**
 * Envelope for a bulletin V20.
 */
public class BulletinEnvelopeV20<T extends Entity> extends GenericEnvelope
{
    //region ATTRIBUTES
    /** Content */
    private BulletinV20<T> mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the bulletin. The error flag, server name and timings are left out.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return Bulletin.
     */
    public BulletinV20<T> getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content Bulletin.
     */
    @JsonProperty("contenu")
    public void setContent(BulletinV20<T> content)
    {
        // T is erased at runtime, so Jackson needs the full generic type from the caller to build
        // the bulletin entities.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
