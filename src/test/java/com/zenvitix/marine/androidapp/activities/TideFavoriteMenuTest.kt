package com.zenvitix.marine.androidapp.activities

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A harbour's tide screen: its toolbar's save-favourite item (the entity toolbar's menu click, app.adapter.CallbackAdapter
 * kind 6) stores the harbour as a favourite, which the screen then shows as saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TideFavoriteMenuTest {

    @Test
    fun theToolbarsSaveItemStoresTheHarbourAsFavourite() = AppStarter.withApp(standIn = false) { app ->
        // An id no other test stores as a favourite (the favourites' database outlives a test).
        onHarbourTides(app, id = 7101L) { tides ->
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(tides.saved)

            val toolbar = tides.findViewById<Toolbar>(R.id.toolbar)!!
            assertTrue(toolbar.menu.performIdentifierAction(R.id.action_save_favorite, 0))
            AppStarter.waitFor { tides.saved }
            assertTrue("the harbour is stored as a favourite", tides.saved)
        }
    }
}
