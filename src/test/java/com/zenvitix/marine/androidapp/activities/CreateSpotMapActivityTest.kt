package com.zenvitix.marine.androidapp.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.os.Looper
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.map.StubGoogleMap
import com.zenvitix.marine.androidapp.activities.tablet.CreateSpotMapActivity as TabletCreateSpotMapActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import app.core.AppGraph
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.data.database.model.EntityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration

/**
 * Creating a spot: the map screen opened as a spot's screens open it (the semaphore_* extras) reads the
 * coordinates typed in the default degrees-minutes-seconds format, south and west negative, and its "next"
 * action hands that position to the spot form; the form's send creates the spot on the service (an unnamed one is not
 * sent), and the map hands it on to a screen that waits for it; the map's tip card closes when tapped. On a tablet the
 * form sits under the map, whose "next" creates the spot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateSpotMapActivityTest {

    private lateinit var map: CreateSpotMapActivity

    /** The map screen opened at a spot's coordinates, the south-west position typed in, "next": the form's intent. */
    private fun openForm(app: MeteoMarineApplication, caller: Class<*>? = null): Intent {
        val intent = Intent(app, CreateSpotMapActivity::class.java)
            .putExtra("semaphore_latitude", 47.12).putExtra("semaphore_longitude", -2.31)
        map = AppStarter.launch(intent, hops = 0) as CreateSpotMapActivity
        caller?.let { shadowOf(map).setCallingActivity(ComponentName(app, it)) }
        map.findViewById<EditText>(R.id.latitude_textview)!!.setText("47°7'12\"N")
        map.findViewById<EditText>(R.id.longitude_textview)!!.setText("2°18'36\"W")
        shadowOf(Looper.getMainLooper()).idle()

        map.onToolbarMenuItemClick(RoboMenuItem(R.id.action_next))
        val next = shadowOf(map).nextStartedActivity
        // The form is an activity the manifest declares: Android starts no other.
        assertNotNull(app.packageManager.resolveActivity(next, 0))
        return next
    }

    /**
     * The form's send, with a typed name and a type picked: the service (creationspot) creates the spot, the screen hands
     * it on (to Home, as no screen waits for its result) and keeps it among the favourites.
     */
    @Test
    fun theSentFormCreatesTheSpotOnTheService() = AppStarter.withApp { app ->
        val screen = AppStarter.launch(openForm(app), hops = 0) as CreateSpotActivity
        val form = screen.createSpotFragment
        form.nameEditText.setText("Anse Neuve")
        form.spotTypeSpinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        form.createSpotButton.performClick()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            next = shadowOf(screen).nextStartedActivity
            Thread.sleep(50)
        }
        assertEquals(HomeActivity::class.java.name, next!!.component?.className)
        val created = next.getParcelableExtra<CreateSpotResult>("create_spot_result")!!
        assertEquals("Anse Neuve", created.name)
        assertEquals(EntityType.HARBOUR, created.entityType)
        assertEquals(47.12, created.latitude, 1e-9)
        assertEquals(-2.31, created.longitude, 1e-9)

        // The screen keeps the new spot among the favourites; taken out again, so later tests start without it.
        assertKeptAsFavouriteThenRemoved(app, created, "Anse Neuve")
    }

    /**
     * On a tablet the form sits under the map (tablet.CreateSpotMapActivity): with typed coordinates, a name and a type,
     * the toolbar's "next" creates the spot on the service and hands it to Home.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheMapsNextCreatesTheSpot() = AppStarter.withApp { app ->
        val tablet = AppStarter.launch(Intent(app, TabletCreateSpotMapActivity::class.java), hops = 0) as TabletCreateSpotMapActivity
        tablet.onMapReady(StubGoogleMap.create(LatLngBounds(LatLng(46.9, -2.6), LatLng(47.3, -2.0)), 9f))
        tablet.latitudeField.setText("47°7'12\"N")
        tablet.longitudeField.setText("2°18'36\"W")
        tablet.entriesFragment.nameEditText.setText("Crique des Tablettes")
        tablet.entriesFragment.spotTypeSpinner.setSelection(8)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(tablet.toolbar!!.menu.performIdentifierAction(R.id.action_next, 0))
        var next: Intent? = null
        AppStarter.waitFor { next = shadowOf(tablet).nextStartedActivity; next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component?.className)
        val created = next!!.getParcelableExtra<CreateSpotResult>("create_spot_result")!!
        assertEquals(listOf("Crique des Tablettes", EntityType.COVE), listOf(created.name, created.entityType))
        assertEquals(47.12, created.latitude, 1e-9)
        assertEquals(-2.31, created.longitude, 1e-9)
        assertKeptAsFavouriteThenRemoved(app, created, "Crique des Tablettes")
    }

    /** On a tablet the form's typed name outlives a rotation. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheTypedNameOutlivesARotation() = AppStarter.withApp(standIn = false) { app ->
        val tablet = AppStarter.launch(Intent(app, TabletCreateSpotMapActivity::class.java), hops = 0) as TabletCreateSpotMapActivity
        tablet.entriesFragment.nameEditText.setText("Crique des Tablettes")
        val again = AppStarter.started.last().recreate().get() as TabletCreateSpotMapActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Crique des Tablettes", again.entriesFragment.nameEditText.text.toString())
    }

    /** Zero degrees south and west keep their hemisphere: 0°30'0"S, 0°30'0"W is -0.5, -0.5. */
    @Test
    fun zeroDegreesSouthAndWestStayNegative() = AppStarter.withApp(standIn = false) { app ->
        val map = AppStarter.launch(Intent(app, CreateSpotMapActivity::class.java), hops = 0) as CreateSpotMapActivity
        map.latitudeField.setText("0°30'0\"S")
        map.longitudeField.setText("0°30'0\"W")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-0.5, map.selectedLatLng.latitude, 1e-9)
        assertEquals(-0.5, map.selectedLatLng.longitude, 1e-9)
    }

    private fun assertKeptAsFavouriteThenRemoved(app: MeteoMarineApplication, created: CreateSpotResult, name: String) {
        val favorites = (app.componentProvider.produce() as AppGraph).favoriteDaoProvider.get()
        val saved = System.currentTimeMillis() + 10_000
        while (runBlocking { favorites.get().first() }.none { it.entityId == created.id } && System.currentTimeMillis() < saved) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertEquals(listOf(name), runBlocking { favorites.get().first() }.filter { it.entityId == created.id }.map { it.name })
        runBlocking { favorites.deleteByEntityIds(listOf(created.id)) }
    }

    /** The map's tip card closes when tapped. */
    @Test
    fun theTipCardClosesWhenTapped() = AppStarter.withApp(standIn = false) { app ->
        val map = AppStarter.launch(Intent(app, CreateSpotMapActivity::class.java), hops = 0)
        assertTrue(map.findViewById<View>(R.id.close_tip_textview)!!.performClick())
        assertEquals(View.GONE, map.findViewById<View>(R.id.tips_card_view)!!.visibility)
    }

    /** A form sent without a name is not sent: the name field shows its error, no loading dialog opens; its cross closes it. */
    @Test
    fun anUnnamedSpotIsNotSentAndTheCrossClosesTheForm() = AppStarter.withApp(standIn = false) { app ->
        val screen = AppStarter.launch(openForm(app), hops = 0) as CreateSpotActivity
        screen.createSpotFragment.spotTypeSpinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.createSpotFragment.createSpotButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.create_spot_require), screen.createSpotFragment.nameEditText.error?.toString())
        assertFalse(screen.loadingDialog!!.isAdded)

        val toolbar = screen.toolbar!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(screen.isFinishing)
    }

    /** A name over 64 characters is not sent either: the name field tells why. */
    @Test
    fun anOverLongNameIsNotSentAndTheFieldSaysWhy() = AppStarter.withApp(standIn = false) { app ->
        val screen = AppStarter.launch(openForm(app), hops = 0) as CreateSpotActivity
        screen.createSpotFragment.spotTypeSpinner.setSelection(1)
        screen.createSpotFragment.nameEditText.setText("a".repeat(65))
        shadowOf(Looper.getMainLooper()).idle()
        screen.createSpotFragment.createSpotButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.create_spot_name_too_long), screen.createSpotFragment.nameEditText.error?.toString())
        assertFalse(screen.loadingDialog!!.isAdded)
    }

    /**
     * Opened for a result (the search's create-spot entry), the map hands the spot the form created back to its caller
     * and closes.
     */
    @Test
    fun aSpotCreatedForACallerGoesBackThroughTheMap() = AppStarter.withApp { app ->
        val formIntent = openForm(app, SearchActivity::class.java)
        val screen = AppStarter.launch(formIntent, hops = 0) as CreateSpotActivity
        screen.createSpotFragment.nameEditText.setText("Anse du Retour")
        screen.createSpotFragment.spotTypeSpinner.setSelection(3)
        shadowOf(Looper.getMainLooper()).idle()
        screen.createSpotFragment.createSpotButton.performClick()
        AppStarter.waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val created = shadowOf(screen).resultIntent.getParcelableExtra<CreateSpotResult>("create_spot_result")!!
        assertEquals("Anse du Retour", created.name)
        shadowOf(map).receiveResult(formIntent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(map.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        assertEquals(created.id, shadowOf(map).resultIntent.getParcelableExtra<CreateSpotResult>("create_spot_result")!!.id)
        assertKeptAsFavouriteThenRemoved(app, created, "Anse du Retour")
    }
}
