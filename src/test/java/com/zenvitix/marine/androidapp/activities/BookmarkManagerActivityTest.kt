/*
 * Opens BookmarkManagerActivity, stores two favourites through a FavoriteViewModel scoped to the
 * screen, deletes one row and validates, then reads the store back. Storing and reading are
 * asynchronous, so the test waits twice: once for the list to show both names, and once for the
 * observed favourites to reflect the deletion.
 */
package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.favorites.FavoriteViewModel
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.androidapp.views.DragDropRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older home's "modify favourites" screen: it lists the stored favourites; a row's delete button takes it off the
 * list, and the validate item removes it from the store, keeping the others.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BookmarkManagerActivityTest {

    @Test
    fun aDeletedFavouriteLeavesTheStoreOnValidate() = AppStarter.withApp(standIn = false) { app ->
        val screen = AppStarter.launch(Intent(app, BookmarkManagerActivity::class.java), hops = 0) as BookmarkManagerActivity
        // ViewModelProvider(screen) returns the view model scoped to this activity, the same
        // instance that any other lookup on the screen gets.
        val favourites = ViewModelProvider(screen).get(FavoriteViewModel::class.java)
        // ids no other test stores (the favourites' database outlives a test)
        favourites.save(favourite(9301, "Port Quillon", EntityType.HARBOUR))
        favourites.save(favourite(9302, "Anse Grise", EntityType.COVE))
        waitFor { AppStarter.visibleTexts(screen).containsAll(listOf("Port Quillon", "Anse Grise")) }
        // Asserts the condition that waitFor waited on, and prints all visible texts if the wait
        // timed out.
        assertTrue(AppStarter.visibleTexts(screen).toString(), AppStarter.visibleTexts(screen).containsAll(listOf("Port Quillon", "Anse Grise")))

        val list = screen.findViewById<DragDropRecyclerView>(R.id.favoris_recyclerview)!!
        // Searches only the rows that the RecyclerView currently has as child views. first throws
        // if no row shows the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name_textview)!!.text.toString() == "Port Quillon" }
        row.findViewById<android.view.View>(R.id.delete_imagebutton)!!.performClick()
        // Idles so that the work the delete click posts runs before the validate action.
        shadowOf(Looper.getMainLooper()).idle()
        // performIdentifierAction fires the toolbar's validate item as a tap on it would.
        screen.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_validate, 0)
        assertTrue(screen.isFinishing)

        var stored: List<Int> = emptyList()
        // observeForever needs no lifecycle owner; each emission replaces stored with the current
        // entity ids.
        favourites.favorites().observeForever { stored = it.map(Favorite::entityId) }
        // Waits for an emission in which the deletion has landed, since an earlier emission may
        // come before it.
        waitFor { 9302 in stored && 9301 !in stored }
        assertEquals(listOf(false, true), listOf(9301 in stored, 9302 in stored))
    }

    /**
     * Only id, name and type vary; id fills both the fourth and the fifth arguments, and every
     * other argument is fixed.
     */
    private fun favourite(id: Int, name: String, type: EntityType) =
        Favorite(1, "Fictivia", 33, id, id, 47.1, -2.3, name, -1, false, type, 201, 12, null)
}
