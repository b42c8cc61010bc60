package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.TideChartFragment
import app.ads.TideFragment
import app.brinevo.TideAdapter
import app.brinevo.TideViewHolder
import com.google.android.material.snackbar.Snackbar
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.data.model.tide.DailyTide
import com.zenvitix.marine.androidapp.data.model.tide.Etale
import com.zenvitix.marine.androidapp.data.model.units.LengthUnit
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Date

/**
 * A harbour's tides, opened as its bulletin's tide entry opens them (the "entity" extra, a Spot): the month
 * pager shows the served month and the page shows the served tide station; with the service down, the
 * no-connection view shows, and for a place it doesn't know the load-error snackbar; a tapped day row opens that day's tide chart, whose previous and next buttons turn its day
 * and whose back arrow closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TideActivityTest {

    @Test
    fun aHarboursTidesShowTheServedMonthAndStation() = AppStarter.withApp(standIn = false) { app ->
        onHarbourTides(app) { tides ->
            val end = System.currentTimeMillis() + 20_000
            val wanted = listOf("December 2026", "Port Quillon")
            while (!AppStarter.visibleTexts(tides).containsAll(wanted) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            val texts = AppStarter.visibleTexts(tides)
            assertTrue(texts.toString(), texts.containsAll(wanted))
        }
    }

    /**
     * The second day's row of the list (a screen tall enough to lay it out) opens TideChartActivity on that day; the
     * chart's previous and next buttons turn its day, the day buttons above it follow; its back arrow closes it.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun aTappedDayOpensThatDaysTideChartWhoseButtonsTurnItsDay() = AppStarter.withApp(standIn = false) { app ->
        onHarbourTides(app) { tides ->
            val row = secondDayRow(tides)
            val day = row.findViewById<TextView>(R.id.day_textview)!!.text.toString()
            val times = listOf(R.id.bm1_period, R.id.pm1_period).map { row.findViewById<TextView>(it)!!.text.toString() }
            assertTrue(row.performClick())

            val chart = AppStarter.launch(shadowOf(app).nextStartedActivity!!, hops = 0) as TideChartActivity
            AppStarter.waitFor { AppStarter.visibleTexts(chart).containsAll(times + day) }
            val texts = AppStarter.visibleTexts(chart)
            assertTrue("$day $times in $texts", texts.containsAll(times + day))
            assertEquals(day, (chart.dataCache[chart.chartViewPager.currentItem] as TextView).text.toString())

            val page = chart.chartViewPager.currentItem
            assertTrue(page > 0)
            chart.findViewById<View>(R.id.previous_chart_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(page - 1, page - 1), listOf(chart.chartViewPager.currentItem, chart.indicatorPager.currentItem))
            chart.findViewById<View>(R.id.next_chart_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(page, page), listOf(chart.chartViewPager.currentItem, chart.indicatorPager.currentItem))

            val toolbar = chart.findViewById<Toolbar>(R.id.toolbar)!!
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(chart.isFinishing)
        }
    }

    /** The chart of a day that has no tides (its etale list empty) opens, with the tide table hidden. */
    @Test
    fun aDayWithoutTidesOpensItsChartWithoutTheTideTable() = AppStarter.withApp(standIn = false) { app ->
        val spot = Spot().apply { setName("Port Quillon"); setId(101L); setEntityTypeInt(48) }
        val arguments = Bundle().apply { putParcelableArrayList("tides", arrayListOf(DailyTide(Date(), ArrayList()))); putParcelable("entity", spot) }
        val intent = Intent(app, TideChartActivity::class.java).putExtra("copyRight", "SHOM").putExtra("arguments", arguments)
        val chart = AppStarter.launch(intent, hops = 0) as TideChartActivity
        shadowOf(Looper.getMainLooper()).idle()
        val page = chart.supportFragmentManager.fragments.filterIsInstance<TideChartFragment>().single()
        assertEquals(View.GONE, page.tideContainer.visibility)
    }

    /** A tide-list row that showed a day without tides, reused for a day with a tide, shows that tide. */
    @Test
    fun aRowReusedFromADayWithoutTidesShowsTheNextDaysTide() = AppStarter.withApp(standIn = false) { app ->
        onHarbourTides(app) { tides ->
            val low = Etale(Date(), Date(), "BM", LengthUnit(1.2), 45)
            val days = arrayListOf(DailyTide(Date(), ArrayList()), DailyTide(Date(), arrayListOf(low)))
            val adapter = TideAdapter(tides, View(tides), View(tides), days, tides.entity, null, null)
            val row = adapter.onCreateViewHolder(RecyclerView(tides).apply { layoutManager = LinearLayoutManager(tides) }, 2) as TideViewHolder
            adapter.onBindViewHolder(row, 0)
            adapter.onBindViewHolder(row, 1)
            assertEquals(View.VISIBLE, row.tideContainer.visibility)
            assertEquals(tides.getString(R.string.basse_mer), row.lowTide1.text.toString())
        }
    }

    /** Made again from its saved state after the process ended, a day row shows its tide times and, tapped, opens its chart. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun madeAgainFromItsSavedStateATappedDayOpensItsChart() = AppStarter.withApp(standIn = false) { app ->
        onHarbourTides(app) { tides ->
            secondDayRow(tides)
            val state = Bundle()
            AppStarter.started.last { it.get() === tides }.pause().saveInstanceState(state).stop().destroy()
            val again = Robolectric.buildActivity(TideActivity::class.java, tides.intent).setup(state).also { AppStarter.started += it }.get()
            val row = secondDayRow(again)
            assertTrue(row.findViewById<TextView>(R.id.bm1_period)!!.text.isNotBlank())
            assertTrue(row.performClick())
            assertEquals(TideChartActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    /** The second day's row of the shown month's list, once laid out. */
    private fun secondDayRow(tides: TideActivity): View {
        var row: View? = null
        AppStarter.waitFor {
            row = tides.supportFragmentManager.fragments.filterIsInstance<TideFragment>()
                .firstOrNull { it.tideRecyclerView?.isShown == true }?.tideRecyclerView?.getChildAt(1)
            row != null
        }
        return row!!
    }

    /** A place the service doesn't know (its error answer, 404) shows the load-error snackbar, not the no-connection view. */
    @Test
    fun aPlaceTheServiceDoesNotKnowShowsTheLoadErrorSnackbar() = AppStarter.withApp(standIn = false) { app ->
        onHarbourTides(app, id = 999_999L) { tides ->
            val error = app.getString(R.string.error_data_load)
            AppStarter.waitFor { error in AppStarter.visibleTexts(tides) }
            assertTrue(AppStarter.visibleTexts(tides).toString(), error in AppStarter.visibleTexts(tides))
            assertTrue(tides.findViewById<View>(R.id.no_connexion_view)?.visibility != View.VISIBLE)
        }
    }

    /** The load-error snackbar's padding takes the window's insets once: the same insets again leave it as it was. */
    @Test
    fun theLoadErrorSnackbarKeepsItsPaddingWhenTheSameInsetsComeAgain() = AppStarter.withApp(standIn = false) { app ->
        onHarbourTides(app, id = 999_999L) { tides ->
            AppStarter.waitFor { app.getString(R.string.error_data_load) in AppStarter.visibleTexts(tides) }
            val snackbar = generateSequence(tides.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) as View?) { it.parent as? View }
                .first { it is Snackbar.SnackbarLayout }
            val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build()
            ViewCompat.dispatchApplyWindowInsets(snackbar, insets)
            val once = snackbar.paddingTop
            ViewCompat.dispatchApplyWindowInsets(snackbar, insets)
            assertEquals(once, snackbar.paddingTop)
        }
    }

    @Test
    fun withTheServiceDownTheNoConnectionViewShows() = AppStarter.withApp(standIn = false) { app ->
        dataManagerOnOwnStandIn(app).stop()
        val spot = Spot()
        spot.setName("Port Quillon")
        spot.setId(101L)
        spot.setEntityTypeInt(48)
        val tides = AppStarter.launch(Intent(app, TideActivity::class.java).putExtra("entity", spot), hops = 0)
        AppStarter.waitFor { tides.findViewById<View>(R.id.no_connexion_view)?.visibility == View.VISIBLE }
        assertTrue(tides.findViewById<View>(R.id.no_connexion_view)?.visibility == View.VISIBLE)
    }
}
