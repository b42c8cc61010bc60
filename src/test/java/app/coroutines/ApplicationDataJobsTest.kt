/*
 * Runs UnitPreferences and DataLoader against one DataStore of ApplicationData in a fresh
 * temporary file for each test instance. UnitPreferences reads through the DataStoreHolder it is
 * handed, and DataLoader writes through AppDataRepository.
 */
package app.coroutines

import androidx.datastore.core.DataStoreFactory
import app.units.WeatherUnit
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import datastore.ApplicationDataSerializer
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs on the app-wide settings store (ApplicationData): unit settings and launch counting. */
@RunWith(RobolectricTestRunner::class) // DataStore's file moves read android.os.Build
class ApplicationDataJobsTest {
    private val store = DataStoreFactory.create(ApplicationDataSerializer) {
        File(Files.createTempDirectory("appdata").toFile(), "application_data.pb")
    }

    @Test
    fun unitPreferencesReadTheStoredUnitsWithDefaultsForUnset() = runBlocking {
        // The instance is a shared singleton, so the repository set here is cleared at the end of
        // the test.
        val units = UnitPreferences.getInstance() // the app sets this repository at start
        units.preferencesRepository = DataStoreHolder(store, 0)
        assertEquals(WeatherUnit.NODE, units.speedUnit)
        // Only the speed and direction units are stored, so the temperature unit still comes from
        // its default.
        store.updateData { it.toBuilder().setUnitSpeedId(WeatherUnit.KM_PER_HOUR.code).setUnitDirectionId(WeatherUnit.ROSA_16.code).build() }
        assertEquals(WeatherUnit.KM_PER_HOUR, units.speedUnit)
        assertEquals(WeatherUnit.ROSA_16, units.angleUnit)
        assertEquals(WeatherUnit.CELSIUS_DECREE, units.temperatureUnit)
        units.preferencesRepository = null
    }

    @Test
    fun launchesAreCountedAndFavouriteTipsMarkedShown() = runBlocking {
        val repository = AppDataRepository(store)
        DataLoader(repository, 1).run()
        DataLoader(repository, 1).run()
        assertEquals(2 to 2, store.data.first().let { it.launchCount to it.resettableLaunchCount })
        // Only this DataLoader, built with 2 rather than 1, is expected to mark the favourite tips
        // as shown, after two counted launches.
        DataLoader(repository, 2).run()
        assertTrue(store.data.first().hasShownFavoriteTips)
    }
}
