/*
 * Holds one page of articles with its page number and page count, as Jackson 2 reads it. As a
 * Parcelable, its layout is the article list, then currentPage, then availablePages.
 */
package com.zenvitix.marine.core.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON model of one page of news articles.
 */
public class News implements Parcelable {
    /**
     * Starts as an empty list, so a JSON page without "articles" still gives a non-null list,
     * while an explicit null in the JSON sets it to null.
     */
    @JsonProperty("articles")
    private List<Article> articles = new ArrayList<>();
    @JsonProperty("currentPage")
    private long currentPage;
    @JsonProperty("availablePages")
    private long availablePages;

    public News() {
    }

    protected News(Parcel in) {
        articles = in.createTypedArrayList(Article.CREATOR);
        currentPage = in.readLong();
        availablePages = in.readLong();
    }

    public List<Article> getArticles() { return articles; }

    public long getCurrentPage() { return currentPage; }

    public long getAvailablePages() { return availablePages; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(articles);
        dest.writeLong(currentPage);
        dest.writeLong(availablePages);
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
