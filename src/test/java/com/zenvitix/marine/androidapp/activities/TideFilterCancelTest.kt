package com.zenvitix.marine.androidapp.activities

import android.os.Looper
import app.ads.TideFragment
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * A harbour's tides with a coefficient filter chosen: the filter dialog's cancel button closes the dialog and puts
 * the filter back to any type, any condition and the top coefficient (120), which the tide list then highlights; the
 * apply button gives the chosen wheels to the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TideFilterCancelTest {

    @Test
    fun cancellingTheFilterDialogResetsTheFilter() = onTidePage { tides, page ->
        assertTrue(page.filterDialog.findViewById<android.view.View>(R.id.btn_tide_filter_cancel)!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(page.filterDialog)
        assertEquals(listOf(0, 0, 100), listOf(tides.currentPage, tides.scrollState, tides.scrollDuration))
        assertEquals(120, page.adapter.highlightThreshold)
        assertEquals(0, page.adapter.highlightValue)
    }

    /** The apply button gives the wheels' positions to a new tide adapter (coefficient 20 + position) and closes. */
    @Test
    fun applyingTheFilterHighlightsTheChosenWheels() = onTidePage { _, page ->
        val dialog = page.filterDialog
        val before = page.adapter
        val type = dialog.findViewById<com.zenvitix.marine.androidapp.wheelview.adapter.widget.WheelView>(R.id.filter_type)!!.currentPosition
        assertTrue(dialog.findViewById<android.view.View>(R.id.btn_tide_filter_apply)!!.performClick())
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertTrue(page.adapter !== before && page.tideRecyclerView.adapter === page.adapter)
        assertEquals(listOf(type, 1, 70), listOf(page.adapter.highlightValue, page.adapter.highlightMode, page.adapter.highlightThreshold))
    }

    /** Opens a harbour's tides with a filter chosen earlier (third type, second condition, coefficient 70) and its dialog. */
    private fun onTidePage(check: (TideActivity, TideFragment) -> Unit) = AppStarter.withApp(standIn = false) { app ->
        onHarbourTides(app) { tides ->
            var page: TideFragment? = null
            val end = System.currentTimeMillis() + 20_000
            while (page == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
                page = tides.supportFragmentManager.fragments.filterIsInstance<TideFragment>()
                    .firstOrNull { it.filterTextView?.isShown == true }
            }
            assertNotNull(AppStarter.visibleTexts(tides).toString(), page)

            tides.currentPage = 2
            tides.scrollState = 1
            tides.scrollDuration = 50
            assertTrue(page!!.filterTextView.performClick())
            assertTrue(page.filterDialog.isShowing)
            shadowOf(Looper.getMainLooper()).idle()
            check(tides, page)
        }
    }
}
