package com.zenvitix.marine.androidapp.helper

import com.solsafen.bkdroid.data.AbstractDatabaseHelper
import com.solsafen.bkdroid.data.DataManager
import com.zenvitix.marine.androidapp.ZenviTixMarineApplication
import com.zenvitix.marine.androidapp.model.ws.ZonesCotieres
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy favourites (FavoritesHelper on the ormlite lcmm.db the legacy application opens): a saved coastal zone
 * is found by number and type, marked in the list of all places, and gone once deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenviTixMarineApplication::class)
class FavoritesHelperTest {
    @Before @After
    fun freshDatabase() {
        DataManager.getInstance().resetHelper()
        AbstractDatabaseHelper.getListTableToCreate().clear()
    }

    private fun zone(id: String, name: String) = ZonesCotieres().apply {
        setId(id); nameFr = name; nameAn = name; nameEs = name; nameIt = name
    }

    @Test
    fun aFavouriteZoneIsFoundMarkedInTheListAndRemoved() {
        DatabaseHelper.save(listOf(zone("201", "Zone des Brumes"), zone("202", "Large de Quillon")))
        FavoritesHelper.save("201", ZonesCotieres.TYPE_ENTITE, "Zone des Brumes")

        assertTrue(FavoritesHelper.isInFavorite("201", ZonesCotieres.TYPE_ENTITE))
        assertFalse(FavoritesHelper.isInFavorite("201", 13)) // same number, another kind of place
        val all = FavoritesHelper.getListEntiteAsFavorites().filter { it.typeEntite == ZonesCotieres.TYPE_ENTITE }
        assertEquals(listOf("201" to true, "202" to false), all.sortedBy { it.numEntite }.map { it.numEntite to it.isEntiteInFavorite })

        FavoritesHelper.delete("201", ZonesCotieres.TYPE_ENTITE, "Zone des Brumes")
        assertFalse(FavoritesHelper.isInFavorite("201", ZonesCotieres.TYPE_ENTITE))
        assertEquals(0, FavoritesHelper.getList().size)
    }
}
