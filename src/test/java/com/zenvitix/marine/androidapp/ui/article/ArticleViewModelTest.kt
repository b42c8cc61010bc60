package com.zenvitix.marine.androidapp.ui.article

import com.zenvitix.marine.androidapp.data.hilt.AppModule
import com.zenvitix.marine.data.network.StandInProcess
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The article screen's state (ArticleViewModel on AppModule's article repository and web-service api), from the
 * web-service stand-in on 8089: a known article is shown, an unknown one gives the error state.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleViewModelTest {
    companion object {
        private var standIn: StandInProcess? = null

        @BeforeClass @JvmStatic fun start() {
            if (runCatching { ServerSocket(8089).close() }.isSuccess) standIn = StandInProcess(8089)
        }

        @AfterClass @JvmStatic fun stop() { standIn?.stop() }
    }

    private fun stateOf(id: Int): ArticleViewModel.ArticleState {
        val repository = AppModule.provideArticleRepository(AppModule.provideMCMApi(RuntimeEnvironment.getApplication()))
        val vm = ArticleViewModel(id, repository)
        val end = System.currentTimeMillis() + 10_000
        // Idling delivers posted state updates, and the sleep gives the network threads time;
        // after ten seconds the loop stops even if the state is still Loading.
        while (vm.articleState.value == ArticleViewModel.ArticleState.Loading && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return vm.articleState.value!!
    }

    @Test
    fun aKnownArticleIsShownAndAnUnknownOneIsAnError() {
        val article = (stateOf(301) as ArticleViewModel.ArticleState.Result).article
        assertEquals(301 to "La régate imaginaire de Quillon", article.id to article.title)
        // assertSame expects the very same Error instance, not just an equal one.
        assertSame(ArticleViewModel.ArticleState.Error, stateOf(999))
    }
}
