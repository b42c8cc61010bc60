package com.zenvitix.marine.androidapp.interfaces;

import com.zenvitix.marine.core.model.news.Article;

/**
 * Unlike NewsAdapter.NewsClickListener, this callback passes only the article and no index.
 */
public interface NewsClickListener {
    /**
     * On News Clicked (canb be news adv etc)
     *
     * @param model
     */
    void onNewsClicked(Article model);
}
