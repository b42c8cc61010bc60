/*
 * Holds one news item that Jackson parses from JSON (title, pubDate, id, thumbnail) and that
 * Android components can pass as a Parcelable. writeToParcel and the private Parcel constructor
 * handle the four fields in the same order, each through writeValue and readValue, so both must
 * change together.
 */
package com.zenvitix.marine.androidapp.data.model.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Actu implements Parcelable
{

    /**
     * No args constructor for use in serialization
     */
    public Actu()
    {
    }

    /**
     * @param title
     * @param pubDate
     * @param id
     * @param thumbnail
     */
    public Actu(String title, String pubDate, long id, String thumbnail)
    {
        this.title = title;
        this.pubDate = pubDate;
        this.id = id;
        this.thumbnail = thumbnail;
    }

    @JsonProperty("title")
    private String title;
    /**
     * pubDate stays the raw string from the JSON, and nothing here parses it as a date.
     */
    @JsonProperty("pubDate")
    private String pubDate;
    /**
     * id is a primitive, so when the JSON has no id it stays 0.
     */
    @JsonProperty("id")
    private long id;
    @JsonProperty("thumbnail")
    private String thumbnail;

    /**
     * @return The title
     */
    @JsonProperty("title")
    public String getTitle()
    {
        return title;
    }

    /**
     * @param title The title
     */
    @JsonProperty("title")
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * @return The pubDate
     */
    @JsonProperty("pubDate")
    public String getPubDate()
    {
        return pubDate;
    }

    /**
     * @param pubDate The pubDate
     */
    @JsonProperty("pubDate")
    public void setPubDate(String pubDate)
    {
        this.pubDate = pubDate;
    }

    /**
     * @return The id
     */
    @JsonProperty("id")
    public long getId()
    {
        return id;
    }

    /**
     * @param id The id
     */
    @JsonProperty("id")
    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * @return The thumbnail
     */
    @JsonProperty("thumbnail")
    public String getThumbnail()
    {
        return thumbnail;
    }

    /**
     * @param thumbnail The thumbnail
     */
    @JsonProperty("thumbnail")
    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue accepts a null String, and the matching readValue gives null back.
        dest.writeValue(this.title);
        dest.writeValue(this.pubDate);
        // writeValue boxes id into a Long and tags it that way, which is what the (long) cast on
        // read expects.
        dest.writeValue(this.id);
        dest.writeValue(this.thumbnail);
    }

    /**
     * The constructor is private, so CREATOR is the only way to rebuild an Actu from a parcel.
     */
    private Actu(Parcel in)
    {
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.pubDate = (String) in.readValue(String.class.getClassLoader());
        // The cast unboxes the Long written above. This works because a primitive id can never
        // have been written as null.
        this.id = (long) in.readValue(Long.class.getClassLoader());
        this.thumbnail = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<Actu> CREATOR = new Creator<Actu>()
    {
        @Override public Actu createFromParcel(Parcel source)
        {
            return new Actu(source);
        }

        @Override public Actu[] newArray(int size)
        {
            return new Actu[size];
        }
    };
}
