package com.zenvitix.marine.androidapp.ui.news

import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.appcontext.AppContextModule
import app.core.AppGraph
import com.eldetra.component.news.data.model.News
import com.google.firebase.FirebaseApp
import com.eldetra.component.news.data.model.PictureMode
import com.zenvitix.marine.androidapp.data.repositories.news.NewsRepositoryImpl
import com.zenvitix.marine.data.network.McmApiFactory
import com.zenvitix.marine.data.network.StandInProcess
import java.net.ServerSocket
import java.nio.file.Files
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
 * The news page's paged list: NewsViewModelImpl on the graph's news repository, from the web-service stand-in on 8089;
 * with the service down (Firebase up, as the manifest's FirebaseInitProvider leaves it) McmApiFactory reports the
 * failure to Crashlytics and answers 999, and the list ends empty instead of failing.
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

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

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
            awaitMain { presenter.loadStateFlow.value?.append?.endOfPaginationReached == true }
            assertEquals(3, presenter.snapshot().items.size)
            assertTrue(presenter.loadStateFlow.value!!.refresh is LoadState.NotLoading)
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun withTheServiceDownTheListEndsEmpty() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val down = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val api = McmApiFactory(down, "test", Files.createTempDirectory("news").toFile()).api
        val scope = MainScope()
        val presenter = present(NewsViewModelImpl(NewsRepositoryImpl(api)), scope)
        try {
            awaitMain { presenter.loadStateFlow.value?.append?.endOfPaginationReached == true }
            assertTrue(presenter.loadStateFlow.value!!.refresh is LoadState.NotLoading)
            assertEquals(0, presenter.snapshot().items.size)
        } finally {
            scope.cancel()
        }
    }
}
