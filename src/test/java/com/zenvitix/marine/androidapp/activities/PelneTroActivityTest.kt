package com.zenvitix.marine.androidapp.activities

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import app.core.AppGraph
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLngBounds
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.map.StubGoogleMap
import com.zenvitix.marine.androidapp.data.hilt.AppModule
import com.zenvitix.marine.androidapp.fragments.map.semaphore.PelneTroViewModel
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.bulletin.LiveSemaphoreForecastFragment
import com.zenvitix.marine.androidapp.data.model.bulletin.Observation
import com.zenvitix.marine.androidapp.data.model.map.LocationObservationMapItem
import com.zenvitix.marine.androidapp.data.model.referential.Semaphore
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.zenvitix.marine.core.model.bulletin.Semaphores
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo
import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.data.database.model.EntityType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import pelnetro.PelneTroFragment
import pelnetro.PelneTroListener

/**
 * The semaphores map as a bulletin opens it (its semaphores entry: the place's position), with the location
 * permission granted: it asks nothing, shows its map, and a station's info window opens that station's observations
 * screen under the station's name, with the readings the web-service stand-in serves for it (observations_donnees),
 * and whose toolbar star adds the station (with its position) to the favourites and, confirmed, removes it; the links
 * under the readings open the semaphores map and the interactive map (centred on the station). A zone's live semaphore
 * readings beside them, made again from the screen's saved state, still show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PelneTroActivityTest {

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The semaphores map's toolbar back arrow (ViewClickListener kind 1) closes the screen. */
    @Test
    fun theBackArrowClosesTheSemaphoresMap() = AppStarter.withApp(standIn = false) { app ->
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(app, PelneTroActivity::class.java).putExtra("bulletin_costal", false)
        val semaphores = AppStarter.launch(intent, hops = 0) as PelneTroActivity
        val toolbar = semaphores.toolbar!!
        val back = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        assertTrue(!semaphores.isFinishing)
        back.performClick()
        assertTrue(semaphores.isFinishing)
    }

    /** The links under a station's readings open the semaphores map and the interactive map. */
    @Test
    fun theObservationsLinksOpenTheSemaphoresMapAndTheInteractiveMap() = AppStarter.withApp(standIn = false) { app ->
        val station = Semaphore().apply { id = 301L; name = "Sémaphore du Cap Fantôme" }
        val observations = AppStarter.launch(Intent(app, SemaphoreForecastActivity::class.java).putExtra("entity", station), hops = 0)
        observations.findViewById<View>(R.id.semaphore_map_layout)!!.performClick()
        assertEquals(PelneTroActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        observations.findViewById<View>(R.id.forecast_map_layout)!!.performClick()
        assertEquals(InteractiveMapActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /**
     * A station's reading with a gust and a direction but no mean wind, as the observations fetch hands it to the
     * screen (onSuccess), shows its gust.
     */
    @Test
    fun aReadingWithAGustButNoMeanWindShowsItsGust() = AppStarter.withApp(standIn = false) { app ->
        val station = Semaphore().apply { id = 999_998L; name = "Sémaphore du Cap Fantôme" }
        val observations = AppStarter.launch(Intent(app, SemaphoreForecastActivity::class.java).putExtra("entity", station), hops = 0) as SemaphoreForecastActivity
        val reading = Observation().apply { setDate("2026-12-14T10:00:00+0000"); setWindDirection(270); setWindMaxForce(20); setPressure(1011) }
        observations.onSuccess(listOf(reading))
        val gust = observations.getString(R.string.semaphore_rafal) + " 20 "
        settle { AppStarter.visibleTexts(observations).contains("1011") }
        val texts = AppStarter.visibleTexts(observations)
        assertTrue(texts.toString(), texts.any { it.startsWith(gust) })
    }

    /**
     * A zone's live semaphore readings (LiveSemaphoreForecastFragment) beside a station's observations, made again from
     * the screen's saved state, still list the zone's reading.
     */
    @Test
    fun theLiveSemaphoreReadingsMadeAgainFromTheSavedStateStillShow() = AppStarter.withApp(standIn = false) { app ->
        val station = Semaphore().apply { id = 301L; name = "Sémaphore du Cap Fantôme" }
        val observations = AppStarter.launch(Intent(app, SemaphoreForecastActivity::class.java).putExtra("entity", station), hops = 0) as SemaphoreForecastActivity
        val reading = com.zenvitix.marine.core.model.bulletin.Observation().apply { setDate("2026-12-14T10:00:00+0000"); setWindDirection(270); setWindForce(12); setWindMaxForce(20); setPressure(1009); setVisibility(10.0); setAirTemperature(11) }
        val zone = SpotZoneInfo().apply { setSemaphores(Semaphores<CoastalZone>().apply { setObservations(listOf(reading)) }) }
        observations.supportFragmentManager.beginTransaction().add(android.R.id.content, LiveSemaphoreForecastFragment.newInstance(zone), "liveSemaphores").commitNow()
        val state = Bundle()
        AppStarter.started.last { it.get() === observations }.pause().saveInstanceState(state).stop().destroy()
        val again = Robolectric.buildActivity(SemaphoreForecastActivity::class.java, observations.intent).setup(state).also { AppStarter.started += it }.get()
        val live = again.supportFragmentManager.findFragmentByTag("liveSemaphores")!!.requireView()
        shadowOf(Looper.getMainLooper()).idle()
        // The spinner is gone and the list shows the reading (its header, then the reading's row, which shows its pressure).
        val list = live.findViewById<RecyclerView>(R.id.forecast_recyclerview)!!
        assertEquals(listOf(View.GONE, View.VISIBLE, 2), listOf(live.findViewById<View>(R.id.progress)!!.visibility, list.visibility, list.adapter!!.itemCount))
        assertTrue(texts(list).toString(), texts(list).contains("1009"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aStationOfTheSemaphoresMapOpensItsObservations() = AppStarter.withApp { app ->
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val position = Location("").apply { latitude = 47.12; longitude = -2.31 }
        val intent = Intent(app, PelneTroActivity::class.java).putExtra("bulletin_location", position).putExtra("bulletin_costal", false)
        val semaphores = AppStarter.launch(intent, hops = 0) as FragmentActivity
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(AppStarter.visibleTexts(semaphores).contains(semaphores.getString(R.string.navigation_semaphores)))
        val map = semaphores.supportFragmentManager.findFragmentById(R.id.container) as PelneTroFragment
        assertTrue(map.childFragmentManager.findFragmentById(R.id.map) is TouchableMapFragment)

        val station = LocationObservationMapItem(301, LatLng(47.2, -2.2), "Sémaphore du Cap Fantôme", EntityType.SEMAPHORE, 270, 12)
        PelneTroListener(map).onClusterItemInfoWindowClick(station)
        val forecast = shadowOf(app).nextStartedActivity
        assertEquals(SemaphoreForecastActivity::class.java.name, forecast.component?.className)
        val observations = AppStarter.launch(forecast, hops = 0) as SemaphoreForecastActivity
        assertEquals("Sémaphore du Cap Fantôme", observations.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        // The station's two served readings, newest first: their pressures.
        settle { AppStarter.visibleTexts(observations).containsAll(listOf("1010", "1012")) }
        val texts = AppStarter.visibleTexts(observations)
        assertTrue(texts.toString(), texts.indexOf("1010") in 0 until texts.indexOf("1012"))
        // Its interactive-map link centres the map on the station.
        observations.findViewById<View>(R.id.forecast_map_layout)!!.performClick()
        val interactive = shadowOf(app).nextStartedActivity
        assertEquals(listOf(47.2, -2.2), listOf(interactive.getDoubleExtra("EXTRA_KEY_LATITUDE", 0.0), interactive.getDoubleExtra("EXTRA_KEY_LONGITUDE", 0.0)))

        // The toolbar's star keeps the station among the favourites, and takes it out again once confirmed.
        val favorites = (app.componentProvider.produce() as AppGraph).favoriteDaoProvider.get()
        observations.findViewById<View>(R.id.save_favorite)!!.performClick()
        settle { observations.saved }
        assertEquals(listOf(listOf(301, "Sémaphore du Cap Fantôme", 47.2, -2.2)), runBlocking { favorites.get().first() }.map { listOf(it.entityId, it.name, it.latitude, it.longitude) })
        observations.findViewById<View>(R.id.save_favorite)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (observations.removeDialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { !observations.saved }
        assertEquals(emptyList<Any>(), runBlocking { favorites.get().first() })
    }

    /**
     * The older semaphores map (fragments.map.semaphore), over a sea area where the stand-in serves no station: the
     * camera's idle shows the progress bar while it asks for the area's stations, and the empty answer hides it again.
     */
    @Test
    fun anAreaWithoutStationsHidesTheOlderMapsProgressBar() = AppStarter.withApp { app ->
        val host = AppStarter.launch(Intent(app, BookmarkManagerActivity::class.java), hops = 0) as FragmentActivity
        val map = OlderSemaphoresMap()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        // the map shows the open Atlantic at zoom 9 (above the tips card's 5.5); the listeners the screen sets on it are kept
        val stub = StubGoogleMap.create(LatLngBounds(LatLng(30.0, -40.0), LatLng(31.0, -39.0)), 9f)
        val delegate = GoogleMap::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(stub) as IGoogleMapDelegate
        val listeners = HashMap<String, Pair<Class<*>, Any>>()
        val recording = java.lang.reflect.Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, args ->
            if (method.name.startsWith("setOn") && args?.get(0) != null) listeners[method.name] = method.parameterTypes[0] to args[0]
            method.invoke(delegate, *(args ?: emptyArray()))
        } as IGoogleMapDelegate
        map.onMapReady(GoogleMap(recording))
        val fire = { name: String -> listeners[name]!!.let { (type, listener) -> type.declaredMethods.single().invoke(listener) } }
        fire("setOnCameraMoveListener")
        fire("setOnCameraIdleListener")
        val progress = map.requireView().findViewById<ProgressBar>(R.id.map_progess)!!
        assertEquals(View.VISIBLE, progress.visibility)
        AppStarter.waitFor { progress.visibility == View.GONE }
        assertEquals(View.GONE, progress.visibility)
    }

    /**
     * The older semaphores map with what its Hilt module would give it (the app's component injects nothing into it):
     * its view model over the older module's map repository.
     */
    class OlderSemaphoresMap : com.zenvitix.marine.androidapp.fragments.map.semaphore.PelneTroFragment() {
        override fun inject() {}

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = viewModelFactory {
                initializer { PelneTroViewModel(AppModule.provideMapRepository(AppModule.provideMCMApi(requireActivity().application))) }
            }
    }
}
