/*
 * Checks that SettingsRepositoryImpl stores the server's map flags without touching a saved map
 * position. The repository gets an API whose base URL comes from a StandInProcess and a DataStore
 * file in a temp directory. The position is saved before getSettings runs, so the later checks on
 * zoom and coordinates show that getSettings left them alone. The process is stopped in finally
 * whatever the outcome.
 */
package com.zenvitix.marine.androidapp.data.repositories.settings

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.data.network.McmApiFactory
import com.zenvitix.marine.data.network.StandInProcess
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map settings: the server's map flags are stored beside the saved map position, which they leave alone. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryImplTest {
    @Test
    fun serverMapFlagsAreSavedAndTheLastPositionKept() = runBlocking {
        val standIn = StandInProcess()
        try {
            val dir = Files.createTempDirectory("settings").toFile()
            val api = McmApiFactory(standIn.url + "meteoconsultmarine/android/1/fr/v30/", "test", dir).api
            // The DataStore reads and writes map.pb in the same temp directory through
            // MapSettingsFile.
            val store = DataStoreFactory.create(MapSettingsFile) { dir.resolve("map.pb") }
            // The repository is built through the generated factory's newInstance with two version
            // strings, the store and the API, so no dependency graph is needed.
            val repository = SettingsRepositoryImpl_Factory.newInstance("4.1.0", "14", store, api)

            repository.saveMapLastLocation(47.12, -2.31, 9)
            val result = repository.getSettings()

            assertTrue(result is SettingsResult.NewVersion)
            val saved = repository.mapConfiguration.first()
            // The three flags are compared as one list, so a failure prints all of them together.
            assertEquals(listOf(true, false, "3"), listOf(saved.isEnable, saved.isDebuggable, saved.version))
            // The zoom is saved as the Int 9 and read back as the Float 9f.
            assertEquals(9f, saved.windWaveContext.zoom)
            // A delta of 0.0 means the doubles must round-trip exactly.
            assertEquals(47.12, saved.windWaveContext.coordinates.latitude, 0.0)
            assertEquals(-2.31, saved.windWaveContext.coordinates.longitude, 0.0)
        } finally {
            standIn.stop()
        }
    }
}

/** A protobuf file for the test's DataStore. */
internal object MapSettingsFile : Serializer<InteractiveMapSettings> {
    /**
     * DataStore hands back this default instance while map.pb does not exist yet.
     */
    override val defaultValue: InteractiveMapSettings = InteractiveMapSettings.getDefaultInstance()
    override suspend fun readFrom(input: InputStream): InteractiveMapSettings = InteractiveMapSettings.parseFrom(input)
    override suspend fun writeTo(t: InteractiveMapSettings, output: OutputStream) = t.writeTo(output)
}
