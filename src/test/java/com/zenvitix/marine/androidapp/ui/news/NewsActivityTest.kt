package com.zenvitix.marine.androidapp.ui.news

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.data.network.StandInProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.ServerSocket
import java.time.Duration

/** Home's news card opens the news list, which lists the served articles; an article opens ArticleActivity with its id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewsActivityTest {

    @Test
    fun theNewsListsTheServedArticlesAndOpensOne() {
        // The app's base URL names this machine's port 8089.
        val service = if (runCatching { ServerSocket(8089).close() }.isSuccess) StandInProcess(8089) else null
        try {
            AppStarter.reportUncaughtExceptions()
            AppStarter.bindManifestServices()
            AppStarter.installProvidersBeforeOnCreate()
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val news = AppStarter.launch(Intent(app, NewsActivity::class.java), hops = 0)
            val title = "La régate imaginaire de Quillon"
            val end = System.currentTimeMillis() + 20_000
            while (title !in AppStarter.visibleTexts(news) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            assertTrue(AppStarter.visibleTexts(news).toString(), title in AppStarter.visibleTexts(news))
            assertTrue(AppStarter.clickText(news, title))
            val started = shadowOf(app).nextStartedActivity
            assertEquals(ArticleActivity::class.java.name, started.component?.className)
            assertEquals(301, started.getIntExtra("EXTRA_ARTICLE_ID", -1))
        } finally {
            service?.stop()
        }
    }
}
