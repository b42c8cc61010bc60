/*
 * Parses the advertising part of a web-service reply. The base envelope fields come from
 * GenericEnvelope, while the "contenu" object is turned by hand into a list of ad configurations,
 * one per JSON field, each with its zone identifier and its providers. The same object travels
 * between Android components as a Parcelable: it writes the base fields before the list and reads
 * them back in that same order.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.zenvitix.marine.androidapp.data.model.advertising.AdConfiguration;
import com.zenvitix.marine.androidapp.data.model.advertising.AdProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.zenvitix.marine.core.helpers.ParserJacksonHelper;

public class AdListEnvelope extends GenericEnvelope implements Parcelable {

    /**
     * Null until setContent or readFromParcel fills it; an error reply never sets it.
     */
    private List<AdConfiguration> mContent;


    public AdListEnvelope() {
    }

    //region.Accessor methods definition
    public List<AdConfiguration> getContent() {
        return mContent;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // The Parcel constructor runs before any list exists, and readList adds into an existing
        // list instead of creating one, so one is made here.
        if (mContent == null) {
            mContent = new ArrayList<>();
        }
        in.readList(mContent, AdProvider.class.getClassLoader());
    }

    @JsonProperty("contenu")
    public void setContent(JsonNode content) {
        // The error flag is only true here if the "err" property was applied before "contenu". In
        // that case a textual content becomes the error message and any other content is ignored.
        if (isError()){
            if (content != null && content.isTextual()){
                setErrorMessage(content.textValue());
            }
            return;
        }
        List<AdConfiguration> adConfigurationList = new ArrayList<>();
        // Each field of the content object is one ad zone: a field whose value is an array of
        // three providers yields one configuration holding three provider entries.
        Iterator<Map.Entry<String, JsonNode>> iterator = content.fields();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> adConfigurationNode = iterator.next();
            AdConfiguration adConfiguration = new AdConfiguration();
            adConfiguration.setAdvertisingSpaceId(AdConfiguration.AdZoneIdentifier.fromString(adConfigurationNode.getKey()));
            TypeReference<AdProvider> typeReference = new TypeReference<AdProvider>() {
            };
            JsonNode providersNode = adConfigurationNode.getValue();
            // Each provider that fails to convert is kept as a null entry
            List<AdProvider> adProviders = null;
            // A missing or empty providers value leaves the provider list null rather than empty.
            if (providersNode != null && providersNode.size() > 0) {
                adProviders = new ArrayList<>();
                for (int i = 0; i < providersNode.size(); i++) {
                    JsonNode providerNode = providersNode.get(i);
                    AdProvider adProvider;
                    try {
                        adProvider = ParserJacksonHelper.OBJECT_MAPPER.convertValue(providerNode, typeReference);
                    } catch (IllegalArgumentException e) {
                        Log.w("ParserJacksonHelper", e);
                        adProvider = null;
                    }
                    adProviders.add(adProvider);
                }
            }
            adConfiguration.setAdProviders(adProviders);
            adConfigurationList.add(adConfiguration);
        }
        mContent = adConfigurationList;
    }
    //endregion

    //region.Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(mContent);
    }

    public AdListEnvelope(Parcel in) {
        readFromParcel(in);
    }


    public static final Creator<AdListEnvelope> CREATOR = new Creator<AdListEnvelope>() {
        @Override
        public AdListEnvelope createFromParcel(Parcel in) {
            return new AdListEnvelope(in);
        }

        @Override
        public AdListEnvelope[] newArray(int size) {
            return new AdListEnvelope[size];
        }
    };

    //endregion

}
