/*
 * Starts the app with its real services, opens the tide home screen and saves two favourites
 * through the screen's favourite view model: a harbour and a cove, which also differ in a boolean
 * flag. It waits until the harbour appears in the list and checks that the cove does not. It then
 * taps the harbour's row, checks that the started intent targets TideActivity, and launches that
 * intent to read the entity it received.
 */
package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.database.models.Favorite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older home's tides entry: the tide screen lists the favourites that have tides (not the others), and a tapped
 * favourite opens its tides (TideActivity with the place as its entity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TideHomeActivityTest {

    @Test
    fun aTideFavouriteOpensItsTides() = AppStarter.withApp(standIn = false) { app ->
        val screen = AppStarter.launch(Intent(app, TideHomeActivity::class.java), hops = 0) as TideHomeActivity
        // Providing the screen as owner returns the same FavoriteViewModel instance the screen
        // itself uses, so the saves reach the list it shows.
        val favourites = ViewModelProvider(screen).get(FavoriteViewModel::class.java)
        // ids no other test stores (the favourites' database outlives a test)
        favourites.save(Favorite(1, "Fictivia", 33, 9401, 9401, 47.1, -2.3, "Port des Marées", -1, true, EntityType.HARBOUR, 201, 12, null))
        favourites.save(Favorite(1, "Fictivia", 33, 9402, 9402, 47.2, -2.4, "Anse Sèche", -1, false, EntityType.COVE, 201, 12, null))
        // Saving is asynchronous, so the absence check below only means something once the harbour
        // has shown up.
        waitFor { "Port des Marées" in AppStarter.visibleTexts(screen) }
        val texts = AppStarter.visibleTexts(screen)
        assertTrue(texts.toString(), "Port des Marées" in texts)
        assertFalse(texts.toString(), "Anse Sèche" in texts)

        val list = screen.findViewById<RecyclerView>(R.id.home_recyclerview)!!
        // Only rows that are laid out are searched; first throws if the harbour's row is not among
        // them.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name_textview)?.text?.toString() == "Port des Marées" }
        // Clearing first makes nextStartedActivity return the start caused by this click rather
        // than an earlier one.
        shadowOf(app).clearNextStartedActivities()
        row.findViewById<android.view.View>(R.id.favoris_layout)!!.performClick()
        val next = shadowOf(app).nextStartedActivity!!
        assertEquals(TideActivity::class.java.name, next.component!!.className)
        // the tide screen takes the place as its entity
        val tides = AppStarter.launch(next, hops = 0) as TideActivity
        // The entity's id is a Long, so the expected value is 9401L; an Int would not be equal in
        // list comparison.
        assertEquals(listOf(9401L, "Port des Marées"), listOf(tides.entity.id, tides.entity.name))
    }
}
