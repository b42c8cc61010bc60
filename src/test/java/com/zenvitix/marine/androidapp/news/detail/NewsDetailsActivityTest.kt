package com.zenvitix.marine.androidapp.news.detail

import android.content.Intent
import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.news.slideshow.FullSlideShowActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.core.model.news.Article
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An article of the older news list (`actualite`, read as the list reads it) opened as the list opens it: the details
 * screen shows its title, category and author; its picture opens the full-screen slideshow, which shows the picture's
 * caption and place, and whose close button ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsDetailsActivityTest {

    @Test
    fun theArticlesPictureOpensTheSlideshow() = AppStarter.withApp(standIn = false) { app ->
        val article = ObjectMapper().readValue(
            """{"id":301,"title":"Tempête au large","pubDate":"2026-12-01T10:00:00+01:00","author":"A. Marin","category":"Météo",
               "header":"Le chapeau","content":"<p>Le corps</p>","thumbnail":"http://127.0.0.1:8089/img.jpg","thumbnailNature":"PHO",
               "media":[],"relatedArticles":[],"format":1}""", Article::class.java)
        val details = AppStarter.launch(Intent(app, NewsDetailsActivity::class.java).putExtra("selected_article_data", article), hops = 0)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = AppStarter.visibleTexts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tempête au large", "Météo", "A. Marin")))

        shadowOf(app).clearNextStartedActivities()
        details.findViewById<android.view.View>(R.id.header_image_layout)!!.performClick()
        val next = shadowOf(app).nextStartedActivity!!
        assertEquals(FullSlideShowActivity::class.java.name, next.component!!.className)
        val slideshow = AppStarter.launch(next, hops = 0)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = AppStarter.visibleTexts(slideshow)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tempête au large", "1/1")))
        slideshow.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        assertTrue(slideshow.isFinishing)
    }
}
