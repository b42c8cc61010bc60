package app.map

import android.os.Looper
import app.appcontext.AppContextModule
import app.core.AppGraph
import app.layout.DrawCache
import app.layout.PresentationBase
import com.google.firebase.FirebaseApp
import com.zenvitix.marine.data.network.StandInProcess
import coroutine.MapDataClient
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The interactive map's configuration load (MapTaskCoroutine) from the map service stand-in on 8089. */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    companion object {
        private var standIn: StandInProcess? = null

        @BeforeClass @JvmStatic fun start() {
            if (runCatching { ServerSocket(8089).close() }.isSuccess) standIn = StandInProcess(8089)
        }

        @AfterClass @JvmStatic fun stop() { standIn?.stop() }
    }

    private val graph = AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0))

    init { // what the manifest's FirebaseInitProvider does at start (a failed fetch is reported to Crashlytics)
        if (FirebaseApp.getApps(graph.connection.context).isEmpty()) FirebaseApp.initializeApp(graph.connection.context)
    }

    private fun loaded(client: MapDataClient): PresentationBase? {
        val model = MapViewModel(client, graph.configurationRepositoryProvider.get(), graph.subscriptionRepositoryProvider.get())
        val end = System.currentTimeMillis() + 20_000
        while (model.state.value == PresentationBase.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.state.value
    }

    @Test
    fun theConfigurationComesFromTheMapServiceOrIsEmptyWhenItFails() {
        val config = (loaded(graph.mapDataClientProvider.get()) as DrawCache).config
        assertEquals(listOf(1, 2, 3), config.parameters.map { it.id })
        assertEquals(listOf(1, 2, 3), config.legends.legends.map { it.id })
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(PresentationBase.Empty, loaded(MapDataClient("http://127.0.0.1:$closedPort/map/v30/en/", "test")))
    }
}
