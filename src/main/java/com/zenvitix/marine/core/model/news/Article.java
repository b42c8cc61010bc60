/*
 * Holds one article as Jackson 2 reads it from JSON, each field bound by its JsonProperty name,
 * and carries it between Android components as a Parcelable. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, nested Media through Media.CREATOR and the
 * related ids as a plain list. Of all the fields, only format can be changed after parsing.
 */
package com.zenvitix.marine.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON model of one news article. relatedArticles holds the ids of the related articles.
 */
public class Article implements Parcelable {
    @JsonProperty("id")
    private long id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("pubDate")
    private String pubDate;
    @JsonProperty("author")
    private String author;
    @JsonProperty("category")
    private String category;
    @JsonProperty("header")
    private String header;
    @JsonProperty("content")
    private String content;
    @JsonProperty("thumbnail")
    private String thumbnail;
    @JsonProperty("thumbnailNature")
    private String thumbnailNature;
    @JsonProperty("media")
    private ArrayList<Media> media;
    @JsonProperty("relatedArticles")
    private List<Long> relatedArticles;
    // Layout of the article in the news list (NewsAdapter's NEWS_* view types); the list also
    // inserts placeholder articles whose format marks an ad or loading row.
    @JsonProperty("format")
    private long format;

    /**
     * Jackson uses this no-argument constructor to create the instance before it fills the
     * annotated fields.
     */
    public Article() {
    }

    /**
     * Reads in writeToParcel's order: id, the eight strings, media, relatedArticles, then format.
     * Adding or moving a field on one side only would shift every later read.
     */
    protected Article(Parcel in) {
        id = in.readLong();
        title = in.readString();
        pubDate = in.readString();
        author = in.readString();
        category = in.readString();
        header = in.readString();
        content = in.readString();
        thumbnail = in.readString();
        thumbnailNature = in.readString();
        // A null media list is written as a count of -1 and comes back as null, not as an empty
        // list.
        media = in.createTypedArrayList(Media.CREATOR);
        // writeList stores each Long as a tagged value, and a list written as null comes back as
        // null, as with media.
        relatedArticles = in.readArrayList(Long.class.getClassLoader());
        format = in.readLong();
    }

    public long getId() { return id; }

    public String getTitle() { return title; }

    public String getPubDate() { return pubDate; }

    public String getAuthor() { return author; }

    public String getCategory() { return category; }

    public String getHeader() { return header; }

    public String getContent() { return content; }

    public String getThumbnail() { return thumbnail; }

    public String getThumbnailNature() { return thumbnailNature; }

    public List<Media> getMedia() { return media; }

    public List<Long> getRelatedArticles() { return relatedArticles; }

    public long getFormat() { return format; }

    /**
     * The only setter, so a list can change an article's layout after parsing while every other
     * field stays as parsed.
     */
    public void setFormat(long format) { this.format = format; }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(pubDate);
        dest.writeString(author);
        dest.writeString(category);
        dest.writeString(header);
        dest.writeString(content);
        dest.writeString(thumbnail);
        dest.writeString(thumbnailNature);
        dest.writeTypedList(media);
        dest.writeList(relatedArticles);
        dest.writeLong(format);
    }

    /**
     * The parcel framework finds this by its name, and News builds its article list through it
     * with createTypedArrayList.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
