package com.zenvitix.marine.androidapp.ui.news

import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.appcontext.AppContextModule
import app.core.AppGraph
import com.eldetra.component.news.data.model.News
import com.eldetra.component.news.data.model.PictureMode
import com.zenvitix.marine.data.network.StandInProcess
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The news page's paged list: NewsViewModelImpl on the graph's news repository, from the web-service stand-in on 8089
 * (the list with the service down: ArticleActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelImplTest {
    companion object {
        private var standIn: StandInProcess? = null

        @BeforeClass @JvmStatic fun start() {
            if (runCatching { ServerSocket(8089).close() }.isSuccess) standIn = StandInProcess(8089)
        }

        @AfterClass @JvmStatic fun stop() { standIn?.stop() }
    }

    /**
     * Polls for up to 10 s, idling the main looper with 10 ms pauses, and then asserts the
     * condition, so a timeout fails the test.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /**
     * The presenter ignores page events and only tracks items and load states. collectLatest
     * cancels the previous collectFrom whenever the flow emits new PagingData, and the caller's
     * scope owns the collection.
     */
    private fun present(vm: NewsViewModelImpl, scope: kotlinx.coroutines.CoroutineScope) =
        object : PagingDataPresenter<News>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<News>) {}
        }.also { presenter -> scope.launch { vm.news.collectLatest { presenter.collectFrom(it) } } }

    @Test
    fun theArticlesComeNewestFirstAndPagingStopsAtAnEmptyPage() {
        val graph = AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0))
        val scope = MainScope()
        val presenter = present(NewsViewModelImpl(graph.networkRepositoryProvider.get()), scope)
        try {
            awaitMain { presenter.snapshot().items.isNotEmpty() }
            val news = presenter.snapshot().items
            assertEquals(listOf(302, 301, 303), news.map { it.id })
            assertEquals(PictureMode.SMALL, news[0].pictureMode)
            presenter[2] // the last item shown asks for the next page (articles 10-19: none)
            // Waits until the append state reports the end of pagination, which an empty next page
            // produces.
            awaitMain { presenter.loadStateFlow.value?.append?.endOfPaginationReached == true }
            assertEquals(3, presenter.snapshot().items.size)
            assertTrue(presenter.loadStateFlow.value!!.refresh is LoadState.NotLoading)
        } finally {
            // Cancelling the scope stops the collection launched in present.
            scope.cancel()
        }
    }
}
