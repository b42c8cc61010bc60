/*
 * Holds one media item of an article, which Jackson 2 binds field by field from JSON and which
 * travels between components as a Parcelable. Unlike Article's fields, all four fields here have
 * setters. The Parcel constructor reads them in the order writeToParcel writes them: id, link,
 * caption, nature.
 */
package com.zenvitix.marine.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON model of one media (photo "PHO" or video) of a news article.
 */
public class Media implements Parcelable {
    @JsonProperty("id")
    private long id;
    @JsonProperty("link")
    private String link;
    @JsonProperty("caption")
    private String caption;
    @JsonProperty("nature")
    private String nature;

    public Media() {
    }

    /**
     * Article's Parcel constructor calls this through CREATOR for each element of its media list,
     * so a mismatch here also shifts every Article field read after media.
     */
    protected Media(Parcel in) {
        id = in.readLong();
        link = in.readString();
        caption = in.readString();
        nature = in.readString();
    }

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getLink() { return link; }

    public void setLink(String link) { this.link = link; }

    public String getCaption() { return caption; }

    public void setCaption(String caption) { this.caption = caption; }

    public String getNature() { return nature; }

    public void setNature(String nature) { this.nature = nature; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(link);
        dest.writeString(caption);
        dest.writeString(nature);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
