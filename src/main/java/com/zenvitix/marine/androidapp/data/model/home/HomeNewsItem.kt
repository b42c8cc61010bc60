/*
 * Two news entries implementing HomeItem with title string and drawable resource ids.
 */
package com.zenvitix.marine.androidapp.data.model.home

import com.zenvitix.marine.androidapp.R

/**
 * NEWS passes false explicitly, which is also the default, so only NEWS_BULLETIN is flagged
 * premium.
 */
enum class HomeNewsItem(override val titleId: Int, override val drawableId: Int, override val isPremium : Boolean = false): HomeItem {
    NEWS_BULLETIN(R.string.bulletin_video, R.drawable.bulletin_video_bg, true),
    NEWS(R.string.news_nautisme, R.drawable.news_bg, false)
}
