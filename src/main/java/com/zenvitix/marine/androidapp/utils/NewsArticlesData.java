/*
 * Keeps one process-wide list of news articles behind a static instance created when the class
 * loads. setArticleList appends to the existing list rather than replacing it, so clearData must
 * run first to start over. getArticleList returns the live list itself.
 */
package com.zenvitix.marine.androidapp.utils;

import com.zenvitix.marine.core.model.news.Article;

import java.util.ArrayList;
import java.util.List;

public class NewsArticlesData {

    private static NewsArticlesData ourInstance = new NewsArticlesData();

    List<Article> mArticleList = new ArrayList<>();

    private NewsArticlesData() {
    }

    public void setArticleList(List<Article> AdditionalArticleList) {
        // addAll throws NullPointerException if the argument is null.
        mArticleList.addAll(AdditionalArticleList);
    }


    public void clearData() {
        mArticleList.clear();
    }


    public static NewsArticlesData getInstance() {
        return ourInstance;
    }

    public List<Article> getArticleList() {
        return mArticleList;
    }
}
