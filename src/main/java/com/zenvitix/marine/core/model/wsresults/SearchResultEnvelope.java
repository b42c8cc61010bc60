package com.zenvitix.marine.core.model.wsresults;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.referential.Spot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Envelope for a spot search result.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchResultEnvelope<T extends Spot> extends GenericEnvelope
{
    //region ATTRIBUTES
    /** Content */
    private List<T> mContent;
    /**
     * Unmapped additional Properties.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    //endregion ATTRIBUTES
    
    //region PROPERTIES
    @Override
    public byte[] getSerializedContent()
    {
        // Only the spot list is serialized. The additional properties and envelope fields are not.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    /**
     * Unmapped additional Property setter.
     * @param propertyName Property name
     * @param value Value to set
     */
    @JsonAnySetter
    public void setAdditionalProperty(String propertyName, Object value)
    {
        // Receives every JSON key that no mapped setter takes. A repeated key keeps its last
        // value.
        this.additionalProperties.put(propertyName, value);
    }
    
    /**
     * Unmapped additional Property getter.
     * @return The property values.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
        // Returns the live map, so changes made by a caller affect this envelope. Jackson writes
        // each entry back as a top-level property.
        return this.additionalProperties;
    }
    
    /**
     * @return List of spots.
     */
    public List<T> getContent()
    {
        return this.mContent;
    }
    
    /**
     * Set the content.
     * @param content List of spots.
     */
    @JsonProperty("contenu")
    public void setContent(List<T> content)
    {
        // T is erased at runtime, so Jackson needs the full generic type from the caller to build
        // Spot subclasses.
        this.mContent = content;
    }
    //endregion PROPERTIES
}
