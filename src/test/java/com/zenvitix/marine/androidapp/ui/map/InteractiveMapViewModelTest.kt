/*
 * Checks where InteractiveMapViewModel centres the map. A local HTTP server answers every request
 * with an empty JSON object, and a settings repository keeps map settings in a DataStore file
 * under a fresh temp directory; the view model is built on both. Three getConfiguration calls run
 * in order, and each depends on the state the one before left: first nothing saved, then a
 * position saved through saveMapLastLocation, then an explicit location. The default locale is
 * switched to English for the run, and the finally block restores it and stops the server.
 */
package com.zenvitix.marine.androidapp.ui.map

import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import com.eldetra.component.map.data.network.MapClientRepository
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.sun.net.httpserver.HttpServer
import com.zenvitix.marine.androidapp.data.repositories.settings.MapSettingsFile
import com.zenvitix.marine.androidapp.data.repositories.settings.SettingsRepositoryImpl_Factory
import com.zenvitix.marine.data.network.McmApiFactory
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where the map opens: country view first, then the last saved position and zoom, and a passed location at zoom 10. */
@RunWith(RobolectricTestRunner::class)
class InteractiveMapViewModelTest {
    @Test
    fun mapOpensOnCountryThenSavedPositionThenPassedLocation() {
        val locale = Locale.getDefault()
        // The country-level centre and zoom asserted below are checked under the English locale;
        // the previous default stays in locale until the finally block puts it back.
        Locale.setDefault(Locale.ENGLISH)
        // The map component's parameters call gets an empty answer (no map configuration).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The content length is the two bytes of "{}", and use closes the body so each exchange
        // completes.
        server.createContext("/") { e -> val b = "{}".toByteArray(); e.sendResponseHeaders(200, b.size.toLong()); e.responseBody.use { it.write(b) } }
        server.start()
        try {
            val dir = Files.createTempDirectory("map").toFile()
            // A new temp directory per run means no position saved earlier can change the first,
            // country-level result.
            val store = DataStoreFactory.create(MapSettingsFile) { dir.resolve("map.pb") }
            val settings = SettingsRepositoryImpl_Factory.newInstance("5.2.0", "14", store,
                McmApiFactory("http://127.0.0.1:${server.address.port}/", "test", dir).api)
            val viewModel = InteractiveMapViewModel_Factory.newInstance(
                MapClientRepository("http://127.0.0.1:${server.address.port}/", "test"), settings)

            // Remembers the current value, asks for a configuration, then idles the main looper up
            // to 500 times with 10 ms pauses. It returns the first non-null value that is a
            // different instance from the remembered one, so a value that was already there never
            // counts. It throws after about five seconds.
            fun configuration(latLng: LatLng?): InteractiveMapViewModel.MapConfiguration {
                val before = viewModel.mapConfiguration.value
                viewModel.getConfiguration(latLng)
                repeat(500) {
                    shadowOf(Looper.getMainLooper()).idle()
                    val now = viewModel.mapConfiguration.value
                    if (now != null && now !== before) return now
                    Thread.sleep(10)
                }
                error("no map configuration")
            }

            assertEquals(4, configuration(null).zoom)
            assertEquals(LatLng(55.0, -3.955), viewModel.mapConfiguration.value!!.latLng)

            // The save is asynchronous, so the loop below polls the same store until it reads zoom
            // 9. It gives up silently after 500 tries, and the next assertion then fails instead.
            viewModel.saveMapLastLocation(LatLng(47.12, -2.31), 9)
            var waits = 0
            while (runBlocking { store.data.first() }.windWaveContext.zoom != 9f && waits++ < 500) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val saved = configuration(null)
            assertEquals(9 to LatLng(47.12, -2.31), saved.zoom to saved.latLng)

            // A passed location wins over the saved one and always opens at zoom 10, not the saved
            // 9.
            val passed = configuration(LatLng(43.3, 5.37))
            assertEquals(10 to LatLng(43.3, 5.37), passed.zoom to passed.latLng)
        } finally {
            server.stop(0)
            Locale.setDefault(locale)
        }
    }
}
