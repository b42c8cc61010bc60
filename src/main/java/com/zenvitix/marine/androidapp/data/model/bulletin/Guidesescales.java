/*
 * Holds one guide entry with a title, a description and a URL. It is read from and written to JSON
 * keys titre, description and url, and passed between Android components as a Parcelable.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Guidesescales implements Parcelable {

    @JsonProperty("titre")
    private String titre;

    @JsonProperty("description")
    private String description;

    @JsonProperty("url")
    private String url;

    @JsonProperty("titre")
    public String getTitre() {
        return titre;
    }

    @JsonProperty("titre")
    public void setTitre(String titre) {
        this.titre = titre;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: titre, description, url. A
     * null string comes back as null.
     */
    public Guidesescales(Parcel in) {
        titre = in.readString();
        description = in.readString();
        url = in.readString();
    }

    public static final Creator<Guidesescales> CREATOR = new Creator<Guidesescales>() {
        @Override
        public Guidesescales createFromParcel(Parcel in) {
            return new Guidesescales(in);
        }

        @Override
        public Guidesescales[] newArray(int size) {
            return new Guidesescales[size];
        }
    };

    /**
     * No-argument constructor that Jackson uses before filling the fields.
     */
    public Guidesescales() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor; changing one without the other shifts every
     * field into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(titre);
        parcel.writeString(description);
        parcel.writeString(url);
    }
}
