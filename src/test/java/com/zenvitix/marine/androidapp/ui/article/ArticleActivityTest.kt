package com.zenvitix.marine.androidapp.ui.article

import android.content.Intent
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import org.junit.Test
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import java.net.ServerSocket
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An article tapped in the news list opens ArticleActivity, which shows the served article: its title and author. An
 * article's related article opens in another ArticleActivity, its linked place opens the place's bulletin, and the up
 * arrow closes it. The news list's back arrow closes the list; with the service down, its spinner goes and nothing is
 * listed.
 */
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

    /** Article 302 (its sections: a related article, 303, and a linked place, Port Quillon), opened as a news tap opens it. */
    private fun articleWithLinks(app: android.app.Application): ArticleActivity {
        val article = AppStarter.launch(ArticleActivity.getIntent(app, 302), hops = 0) as ArticleActivity
        waitFor { "Port Quillon" in AppStarter.visibleTexts(article) }
        return article
    }

    @Test
    fun aRelatedArticleOpensInAnotherArticleScreen() = AppStarter.withApp { app ->
        val article = articleWithLinks(app)
        assertTrue(AppStarter.visibleTexts(article).toString(), AppStarter.clickText(article, "Guide du nœud qui n'existe pas"))
        val related = shadowOf(app).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, related.component?.className)
        assertEquals(303, related.getIntExtra("EXTRA_ARTICLE_ID", -1))
    }

    @Test
    fun aLinkedPlaceOpensItsBulletin() = AppStarter.withApp { app ->
        val article = articleWithLinks(app)
        assertTrue(AppStarter.clickText(article, "Port Quillon"))
        val bulletin = shadowOf(app).nextStartedActivity
        assertEquals(BulletinActivity::class.java.name, bulletin.component?.className)
        assertEquals(listOf("mc_harbours", 101L), listOf(bulletin.getStringExtra("EXTRA_ENTITY_TYPE"), bulletin.getLongExtra("EXTRA_ENTITY_ID", 0)))
    }

    @Test
    fun theUpArrowClosesTheArticle() = AppStarter.withApp { app ->
        val article = articleWithLinks(app)
        assertTrue(AppStarter.clickText(article, "Retour"))
        assertTrue(article.isFinishing)
    }

    @Test
    fun theNewsBackArrowClosesTheNews() = AppStarter.withApp { app ->
        val news = AppStarter.launch(Intent(app, NewsActivity::class.java), hops = 0)
        waitFor { "La régate imaginaire de Quillon" in AppStarter.visibleTexts(news) }
        // The arrow's label is empty, as the top bar's first clickable.
        assertTrue(AppStarter.clickText(news, ""))
        assertTrue(news.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withTheServiceDownTheNewsSpinnerGoesAndNothingIsListed() = AppStarter.withApp(standIn = false) { app ->
        // Nothing may answer on 8089, which other runs share, while the list loads.
        waitFor { runCatching { ServerSocket(8089).close() }.isSuccess }
        val news = AppStarter.launch(Intent(app, NewsActivity::class.java), hops = 0)
        waitFor { !spinning(news.window.decorView) }
        assertTrue(!spinning(news.window.decorView))
        assertTrue("La régate imaginaire de Quillon" !in AppStarter.visibleTexts(news))
    }

    /** Whether a progress indicator shows under [view] (its semantics carry a progress range). */
    private fun spinning(view: View): Boolean {
        AppStarter.layOut(view)
        fun any(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null || node.children.any { any(it) }
        return when (view) {
            is ViewRootForTest -> any(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).any { spinning(view.getChildAt(it)) }
            else -> false
        }
    }
}
