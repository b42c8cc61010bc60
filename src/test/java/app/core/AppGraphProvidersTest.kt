package app.core

import app.analytics.AnalyticsState
import app.appcontext.AppContextModule
import app.coroutines.ConfigResult
import com.zenvitix.marine.data.network.StandInProcess
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
    fun theStartConfigurationStoresTheMapSettingsAndTheAnalyticsFlags() = runBlocking {
        val repository = graph.configurationRepositoryProvider.get()
        val result = repository.loadSettings() as ConfigResult
        // the sample's latest version (5.2.0) is older than the app's 6.6.3: no update offered
        assertNull(result.version)
        // The three flags are read after loadSettings, from the start configuration it loaded.
        assertEquals(AnalyticsState(true, false, false), repository.analyticsStateView.value)
        val map = repository.interactiveMapFlow.first()
        assertTrue(map.isEnable)
        assertEquals(mapOf("wind" to "1", "waves" to "2"), map.parametersMap)
        assertTrue(repository.videoFlow.first().mute)
    }

    @Test
    fun theAccountFormListsComeFromTheWebService() = runBlocking {
        val references = graph.usersReferenceRepositoryProvider.get()
        // This is called before the flows are read, because their lists come from this load.
        references.getUsersReference()
        assertEquals(listOf("M.", "Mme"), references.userCivilityIds.first().map { it.name })
        assertEquals(setOf(1, 2), references.boatSizes.first().keys)
    }

    @Test
    fun theWeatherColourScalesComeFromTheWebService() = runBlocking {
        val references = graph.referenceContentProvider.get()
        // windAndWaves and pressure are read only after this load.
        references.loadReferenceContent()
        assertEquals(7, references.windAndWaves.references.size)
        assertEquals("#9EE6FF", references.windAndWaves.references.first().color)
        assertEquals(4, references.pressure!!.size)
    }
}
