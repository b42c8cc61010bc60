package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import app.core.AppGraph
import com.zenvitix.marine.androidapp.data.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.data.database.model.EntityType
import org.junit.Assert.assertEquals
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
 * action hands that position to the spot form; the form's send creates the spot on the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateSpotMapActivityTest {

    /** The map screen opened at a spot's coordinates, the south-west position typed in, "next": the form's intent. */
    private fun openForm(app: MeteoMarineApplication): Intent {
        val intent = Intent(app, CreateSpotMapActivity::class.java)
            .putExtra("semaphore_latitude", 47.12).putExtra("semaphore_longitude", -2.31)
        val map = AppStarter.launch(intent, hops = 0) as CreateSpotMapActivity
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
        val favorites = (app.componentProvider.produce() as AppGraph).favoriteDaoProvider.get()
        val saved = System.currentTimeMillis() + 10_000
        while (runBlocking { favorites.get().first() }.none { it.entityId == created.id } && System.currentTimeMillis() < saved) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        assertEquals(listOf("Anse Neuve"), runBlocking { favorites.get().first() }.filter { it.entityId == created.id }.map { it.name })
        runBlocking { favorites.deleteByEntityIds(listOf(created.id)) }
    }
}
