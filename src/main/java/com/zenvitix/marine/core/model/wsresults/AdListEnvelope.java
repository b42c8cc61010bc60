/*
 * Builds the advertising result of a web-service envelope. When the envelope is not flagged as an
 * error, each field of the "contenu" object becomes one AdConfiguration: the field name gives the
 * zone and the field value gives the list of providers. When the envelope is an error, a textual
 * "contenu" becomes the error message instead. The configurations can be serialized back to JSON
 * bytes or carried through an Android Parcel after the base envelope fields.
 */
package com.zenvitix.marine.core.model.wsresults;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.zenvitix.marine.core.model.advertising.AdConfiguration;
import com.zenvitix.marine.core.model.advertising.AdProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Advertising envelope.
 */
public class AdListEnvelope extends GenericEnvelope implements Parcelable
{
    //region ATTRIBUTES
    /** Advertising configuration list */
    private List<AdConfiguration> mContent;
    //endregion ATTRIBUTES
    
    //region CONSTRUCTORS
    /**
     * Create a new instance.
     */
    public AdListEnvelope()
    {
        super();
    }
    
    /**
     * Create a new instance by reading a parcel.
     * @param parcel Parcel to read.
     */
    protected AdListEnvelope(Parcel parcel)
    {
        this.readFromParcel(parcel);
    }
    //endregion CONSTRUCTORS
    
    //region PROPERTIES
    /**
     * Set the advertising list.
     * @param content Content.
     */
    @JsonProperty("contenu")
    public void setContent(JsonNode content)
    {
        // This branch relies on the "err" flag being set already, so it holds only when Jackson
        // reads "err" before "contenu"; otherwise the payload is parsed as success content.
        if(this.isError())
        {
            // A non-text error payload is ignored, and the error message keeps whatever value it
            // had before.
            if(content != null && content.isTextual())
                this.setErrorMessage(content.textValue());
        }
        else
        {
            // Content must be non-null in this branch; fields() on a non-object node, such as an
            // array, yields no entries and so gives an empty list.
            List<AdConfiguration> resultContent = null;

            // One configuration per advertising zone key.
            Iterator<Map.Entry<String, JsonNode>> contentIterator = content.fields();

            resultContent = new ArrayList<>();
            while(contentIterator.hasNext())
            {
                Map.Entry<String, JsonNode> currentConfiguration = contentIterator.next();
                AdConfiguration currentAdConfiguration = new AdConfiguration();

                // The zone id comes from AdZoneIdentifier.fromString applied to the field name,
                // and the providers come from parsing the field's value as a list.
                currentAdConfiguration.setAdvertisingSpaceId(AdConfiguration.AdZoneIdentifier.fromString(currentConfiguration.getKey()));
                currentAdConfiguration.setAdProviders(ParserJacksonHelper.parseListNode(new TypeReference<AdProvider>()
                {
                }, currentConfiguration.getValue()));

                resultContent.add(currentAdConfiguration);
            }

            // The whole list is replaced, so any earlier content is discarded rather than merged.
            this.mContent = resultContent;
        }
    }
    
    @Override
    public byte[] getSerializedContent()
    {
        // Serializes only the configuration list, not the envelope's error, server or timing
        // fields.
        return ParserJacksonHelper.serializeObject(this.getContent());
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void readFromParcel(Parcel parcel)
    {
        // Base fields are read first to mirror writeToParcel; the list is created on demand
        // because the parcel constructor runs before any list exists.
        super.readFromParcel(parcel);

        // Read the content.
        if(this.mContent == null)
            this.mContent = new ArrayList<>();

        parcel.readList(this.mContent, AdProvider.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Written in the same order that readFromParcel reads: base fields first, then the list.
        super.writeToParcel(parcel, i);
        parcel.writeList(this.mContent);
    }

    /**
     * Return the advertising content.
     * @return Advertising content.
     */
    public List<AdConfiguration> getContent()
    {
        return this.mContent;
    }
    //endregion PROPERTIES

    
    //region PARCELABLE
    public static final Creator<AdListEnvelope> CREATOR = new Creator<AdListEnvelope>()
    {
        public AdListEnvelope createFromParcel(Parcel in)
        {
            // Delegates to the parcel constructor, which fills the fields through readFromParcel.
            return new AdListEnvelope(in);
        }
        
        public AdListEnvelope[] newArray(int size)
        {
            return new AdListEnvelope[size];
        }
    };
    
    //endregion PARCELABLE
}
