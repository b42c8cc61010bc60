/*
 * Lists the two news cards of the home screen. Both leave the ratio null, and only the video
 * bulletin is marked premium.
 */
package com.zenvitix.marine.androidapp.data.model.home.categories

import com.zenvitix.marine.androidapp.R
import category.CategoryItem

enum class CategoryItemNews(
    override val titleId: Int,
    override val backgroundId: Int,
    override val isPremium: Boolean = false,
    /**
     * Custom card ratio. See [CategoryItemMaps.ratio].
     */
    override val ratio: Float? = null,
) : CategoryItem {


    NEWS_BULLETIN(R.string.bulletin_video, R.drawable.bulletin_video_bg, isPremium = true),
    NEWS(R.string.news_nautisme, R.drawable.news_bg)

}
