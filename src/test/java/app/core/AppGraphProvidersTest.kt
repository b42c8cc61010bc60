package app.core

import app.appcontext.AppContextModule
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.data.network.StandInProcess
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The root graph's view-model bindings as ServiceFactory reads them, on the web-service stand-in at the
 * address baseUrlWS and map_api_base_url name (started on 8089 unless one runs there).
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphProvidersTest {
    companion object {
        private var standIn: StandInProcess? = null

        @BeforeClass @JvmStatic fun start() {
            if (runCatching { ServerSocket(8089).close() }.isSuccess) standIn = StandInProcess(8089)
        }

        @AfterClass @JvmStatic fun stop() { standIn?.stop() }
    }

    private val graph by lazy { AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0)) }

    @Test
    fun theSpotsOfABoxComeFromTheWebServiceThroughTheMapRepository() = runBlocking {
        val spots = graph.mapRepositoryProvider.get().getSpotMarkers(LatLng(47.2, -2.4), LatLng(47.0, -2.2))
        assertEquals(listOf(101), spots.map { it.id })
        assertEquals("Port Quillon", spots.single().name)
    }

    @Test
    fun theMapParametersComeFromTheMapService() = runBlocking {
        assertNotNull(graph.mapDataClientProvider.get().fetchParameters())
    }
}
