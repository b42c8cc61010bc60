/*
 * Checks that each subtitle choice sent to ConfigurationViewModel becomes the value that a
 * SwitchingFlow over the configuration's video flow yields. The repository comes from a fresh
 * AppGraph. A StandInProcess server is started once for the class on port 8089, if that port is
 * free.
 */
package videos

import app.appcontext.AppContextModule
import app.config.ConfigurationViewModel
import app.core.AppGraph
import app.ui.SwitchingFlow
import com.zenvitix.marine.data.network.StandInProcess
import java.net.ServerSocket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import vs.PlayerSettings

/**
 * The player's subtitle choice (ConfigurationViewModel), kept for the next videos as the player screen reads it back.
 */
@RunWith(RobolectricTestRunner::class)
class VideosViewModelTest {
    companion object {
        private var standIn: StandInProcess? = null

        @BeforeClass @JvmStatic fun start() {
            // If 8089 is already bound, no server is started, and stop() has nothing to end.
            if (runCatching { ServerSocket(8089).close() }.isSuccess) standIn = StandInProcess(8089)
        }

        @AfterClass @JvmStatic fun stop() { standIn?.stop() }
    }

    @Test
    fun theSubtitleChoiceIsKeptForTheNextVideos() {
        val configuration = AppGraph(AppContextModule(RuntimeEnvironment.getApplication(), 0)).configurationRepositoryProvider.get()
        @Suppress("UNCHECKED_CAST")
        val next = SwitchingFlow(configuration.videoFlow, 0) as Flow<PlayerSettings> // as VideoScreens reads it
        val vm = ConfigurationViewModel(configuration)
        // Two choices are sent in turn, an English subtitle setting and then the default, so the
        // second must replace the first.
        for (choice in listOf(PlayerSettings(true, "en"), PlayerSettings.DEFAULT)) {
            vm.onEvent(choice)
            val end = System.currentTimeMillis() + 10_000
            // The choice can reach the flow later, so the flow's first value is read again and
            // again, with the main looper idled between reads, until it matches or 10 seconds
            // pass.
            while (runBlocking { next.first() } != choice && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
            assertEquals(choice, runBlocking { next.first() })
        }
    }
}
