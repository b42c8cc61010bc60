package com.zenvitix.marine.androidapp.ui.article

import android.content.Intent
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** An article tapped in the news list opens ArticleActivity, which shows the served article: its title and author. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleActivityTest {

    @Test
    fun theTappedArticleShowsItsTitleAndAuthor() = AppStarter.withApp { app ->
        val news = AppStarter.launch(Intent(app, NewsActivity::class.java), hops = 0)
        val title = "La régate imaginaire de Quillon"
        waitFor { title in AppStarter.visibleTexts(news) }
        assertTrue(AppStarter.clickText(news, title))
        val article = AppStarter.launch(requireNotNull(shadowOf(app).nextStartedActivity), hops = 0)
        assertTrue(article is ArticleActivity)
        waitFor { "Camille Exemple" in AppStarter.visibleTexts(article) }
        val texts = AppStarter.visibleTexts(article)
        assertTrue(texts.toString(), title in texts && "Camille Exemple" in texts)
    }
}
