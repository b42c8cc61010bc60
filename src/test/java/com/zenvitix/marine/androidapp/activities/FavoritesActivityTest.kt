/*
 * Seeds one favourite straight into the app's Room DAO, then launches the favourites screen. It
 * waits until the screen's visible texts include the title, the name and the under-name. The
 * insert runs inside runBlocking, so the row is stored before the activity starts. The wait idles
 * the main looper in 100 ms steps with short real sleeps, for up to 10 s.
 */
package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import app.core.AppGraph
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.database.model.EntityType
import com.zenvitix.marine.data.database.model.Favorite
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The favourites screen lists the stored favourites (name and under-name) under its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoritesActivityTest {

    @Test
    fun theStoredFavouritesAreListed() = AppStarter.withApp(standIn = false) { app ->
        val graph = app.componentProvider.produce() as AppGraph
        runBlocking {
            // This favourite's name and under-name are the texts that the wait below looks for.
            graph.favoriteDaoProvider.get().insert(Favorite(7, 101, 0, 47.1, -2.3, "Cap Fantôme", "Zone des Brumes", 0, EntityType.CITY))
        }

        val favorites = AppStarter.launch(Intent(app, FavoritesActivity::class.java), hops = 0)
        // the list comes from Room's flow, on its own executor
        val wanted = listOf(app.getString(R.string.modify_favoris_title), "Cap Fantôme", "Zone des Brumes")
        val end = System.currentTimeMillis() + 10_000
        while (!AppStarter.visibleTexts(favorites).containsAll(wanted) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val texts = AppStarter.visibleTexts(favorites)
        // The failure message prints every visible text, so after a timeout it shows what the
        // screen held instead.
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.modify_favoris_title), "Cap Fantôme", "Zone des Brumes")))
    }
}
