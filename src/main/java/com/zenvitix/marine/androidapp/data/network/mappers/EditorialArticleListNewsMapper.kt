/*
 * Converts network list entries into the News interface, creating one anonymous object per entry
 * whose fields are copied when it is built.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.network.models.editorial.article.list.EditorialArticleListNews
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.data.model.PictureMode
import java.util.Date

/**
 * Keeps list order and size; an empty list maps to an empty list.
 */
fun List<EditorialArticleListNews>.toNews() = map { it.toNews() }

fun EditorialArticleListNews.toNews(): News =
    object : News {
        override val id: Int = this@toNews.id
        override val lastUpdate: Date = this@toNews.lastUpdate
        override val lat: Double? = this@toNews.lat
        override val lon: Double? = this@toNews.lon
        // valueOf throws IllegalArgumentException unless the string exactly matches a PictureMode
        // constant name, which aborts the whole list mapping.
        override val pictureMode: PictureMode = PictureMode.valueOf(this@toNews.pictureMode)
        // Null picture URL and summary become empty strings, while lat and lon stay nullable.
        override val pictureUrl: String = this@toNews.pictureUrl.orEmpty()
        override val summary: String = this@toNews.summary.orEmpty()
        override val title: String = this@toNews.title
    }
