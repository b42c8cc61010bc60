package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.AppStarter.waitFor
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import app.ui.SearchMenuType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Home's search: a typed name lists the places the service finds, and a tap on one opens its bulletin; opened for the
 * tides (Home's tide card, as the drawer's Tides), the tap opens the place's tides instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchActivityTest {

    @Test
    fun aTypedNameListsTheServedPlacesAndOneOpensItsBulletin() = AppStarter.withApp { app ->
        val search = AppStarter.launch(Intent(app, SearchActivity::class.java), hops = 0)
        AppStarter.typeInto(search, "port q")
        waitFor { "Port Quillon" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.visibleTexts(search).toString(), "Port Quillon" in AppStarter.visibleTexts(search))

        assertTrue(AppStarter.clickText(search, "Port Quillon"))
        shadowOf(Looper.getMainLooper()).idle()
        val bulletin = shadowOf(app).nextStartedActivity
        assertEquals(BulletinActivity::class.java.name, bulletin.component?.className)
        assertEquals("mc_harbours", bulletin.getStringExtra("EXTRA_ENTITY_TYPE"))
        assertEquals(101L, bulletin.getLongExtra("EXTRA_ENTITY_ID", 0))
    }

    // Tall enough that Home's list composes its last card, the tide card.
    @Test
    @Config(qualifiers = "h4000dp")
    fun homesTideCardOpensTheSearchForTidesAndAPlaceOpensItsTides() = AppStarter.withApp { app ->
        val home = AppStarter.launch() as HomeActivity
        val card = home.getString(R.string.consulter_les_marees)
        waitFor { card in AppStarter.visibleTexts(home) }
        assertTrue(AppStarter.visibleTexts(home).toString(), AppStarter.clickText(home, card))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        assertEquals(SearchMenuType.TIDE, intent.getSerializableExtra("from_where"))
        val search = AppStarter.launch(intent, hops = 0)
        AppStarter.typeInto(search, "port q")
        waitFor { "Port Quillon" in AppStarter.visibleTexts(search) }
        assertTrue(AppStarter.clickText(search, "Port Quillon"))
        shadowOf(Looper.getMainLooper()).idle()
        val tides = shadowOf(app).nextStartedActivity
        assertEquals(TideActivity::class.java.name, tides.component?.className)
        val spot = tides.getParcelableExtra<Spot>("entity")!!
        assertEquals(listOf(101L, "Port Quillon"), listOf(spot.id, spot.name))
    }
}
