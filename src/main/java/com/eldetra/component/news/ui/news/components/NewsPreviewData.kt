package com.eldetra.component.news.ui.news.components

import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.data.model.PictureMode
import java.util.Date

/** Builds sample news for previews; lastUpdate is the current time. */
internal object Factory {
    fun news(
        id: Int = 1,
        title: String = "EditorialArticleTitle",
        pictureMode: PictureMode = PictureMode.LARGE
    ): News = object : News {
        override val id = id
        override val pictureUrl = ""
        override val lastUpdate = Date()
        override val title = title
        override val summary = ""
        override val pictureMode = pictureMode
        override val lat: Double? = null
        override val lon: Double? = null
    }
}

/** Sample news lists for previews, one news per picture mode. */
internal object PreviewParameterData {
    val newsList: List<News> = listOf(
        Factory.news(1, pictureMode = PictureMode.SMALL),
        Factory.news(2, pictureMode = PictureMode.LARGE),
        Factory.news(3, pictureMode = PictureMode.NONE)
    )
}
