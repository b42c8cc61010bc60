package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.referential.Entity;

import java.util.List;

/**
 * Envelope for an list of entities.
 */
public class EntityEnvelope<T extends Entity> extends GenericEnvelope
{
    //region ATTRIBUTES
    /**
     * Content.
     */
    private List<T> mContent;
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the entity list; the envelope fields are not included.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * @return List of entities.
     */
    public List<T> getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content List of entities.
     */
    @JsonProperty("contenu")
    public void setContent(List<T> content)
    {
        // T is erased at runtime. Without the full generic type from the caller, Jackson builds
        // plain maps instead of T.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
