package com.zenvitix.marine.androidapp.compare.location

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.compare.location.snap.CompareLocationSnapActivity
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.core.model.referential.Entity
import com.zenvitix.marine.core.model.referential.Spot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The comparator as a bulletin opens it (its compare entry: the bulletin's place as the first row): the place and an
 * empty row show; the empty row asks the search for a place, and with the place it answers, the comparison opens
 * day by day on both places.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CompareLocationActivityTest {

    private fun spot(id: Long, name: String, type: Int) = Spot().apply {
        setId(id); setName(name); setEntityTypeInt(type); setTimezone("Europe/Paris")
    }

    @Test
    fun theBulletinsPlaceAndASearchedOneAreCompared() {
        AppStarter.bindManifestServices()
        AppStarter.installProvidersBeforeOnCreate()
        val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
        val intent = Intent(app, CompareLocationActivity::class.java)
            .putExtra("compare_location_start_intent_key", spot(101, "Port Quillon", 48))
        val compare = AppStarter.launch(intent, hops = 0)
        val texts = AppStarter.visibleTexts(compare)
        assertTrue(texts.toString(), texts.containsAll(listOf("Port Quillon", compare.getString(R.string.ajouter))))

        val rows = compare.findViewById<RecyclerView>(R.id.compare_location_recyclerView)
        rows!!.getChildAt(1).findViewById<View>(R.id.add_location)!!.performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        shadowOf(compare).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("entity", spot(102, "Pointe de Grisaille", 49)))
        assertTrue(AppStarter.visibleTexts(compare).contains("Pointe de Grisaille"))

        compare.findViewById<View>(R.id.spot_compare_btn)!!.performClick()
        val snap = shadowOf(app).nextStartedActivity
        assertEquals(CompareLocationSnapActivity::class.java.name, snap.component?.className)
        assertEquals(2, snap.getIntExtra("total_locations_to_compare", 0))
        assertEquals(listOf("Port Quillon", "Pointe de Grisaille"),
            listOf("compare_location_spot_one", "compare_location_spot_two").map { snap.getParcelableExtra<Entity>(it)?.displayName })
    }
}
