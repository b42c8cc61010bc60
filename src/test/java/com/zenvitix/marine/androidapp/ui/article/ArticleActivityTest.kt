package com.zenvitix.marine.androidapp.ui.article

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.ServerSocket
import java.time.Duration

/** An article tapped in the news list opens ArticleActivity, which shows the served article: its title and author. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleActivityTest {

    @Test
    fun theTappedArticleShowsItsTitleAndAuthor() {
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val news = AppStarter.launch(Intent(app, NewsActivity::class.java), hops = 0)
            val title = "La régate imaginaire de Quillon"
            waitFor(news, title)
            assertTrue(AppStarter.clickText(news, title))
            val article = AppStarter.launch(requireNotNull(shadowOf(app).nextStartedActivity), hops = 0)
            assertTrue(article is ArticleActivity)
            waitFor(article, "Camille Exemple")
            val texts = AppStarter.visibleTexts(article)
            assertTrue(texts.toString(), title in texts && "Camille Exemple" in texts)
        } finally {
            AppStarter.closeAll()
            service?.stop()
        }
    }

    private fun waitFor(activity: android.app.Activity, text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (text !in AppStarter.visibleTexts(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }
}
