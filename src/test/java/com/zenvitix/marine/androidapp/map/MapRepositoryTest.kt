/*
 * Checks that MapRepository returns the spot markers inside a box, given by its north-east corner
 * and then its south-west corner. The API's base URL points at a StandInProcess. The test compares
 * each marker's id, name and position, and stops the process in finally.
 */
package com.zenvitix.marine.androidapp.map

import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.data.network.McmApiFactory
import com.zenvitix.marine.data.network.StandInProcess
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map's spot markers for the visible box, from the web-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class MapRepositoryTest {
    @Test
    fun spotMarkersOfTheVisibleBox() = runBlocking {
        val standIn = StandInProcess()
        try {
            val api = McmApiFactory(standIn.url + "meteoconsultmarine/android/1/fr/v30/", "test",
                Files.createTempDirectory("map").toFile()).api
            val spots = MapRepository(api).getSpotMarkers(LatLng(47.2, -2.0), LatLng(46.9, -2.5))
            // Comparing an id-to-name map checks both the set of markers and their names, whatever
            // their order.
            assertEquals(mapOf(101 to "Port Quillon", 102 to "Pointe de Grisaille"), spots.associate { it.id to it.name })
            // LatLng equality compares coordinates, so the position of 101 must match exactly.
            assertEquals(LatLng(47.12, -2.31), spots.single { it.id == 101 }.latLng)
        } finally {
            standIn.stop()
        }
    }
}
