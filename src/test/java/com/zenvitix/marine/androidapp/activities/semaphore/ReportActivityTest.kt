package com.zenvitix.marine.androidapp.activities.semaphore

import android.os.Looper
import android.widget.ListView
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.androidapp.model.AbstractModel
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
import org.robolectric.shadows.ShadowDialog

/**
 * The legacy forecast path: the legacy model's route for an observation point (type 40) opens the semaphore report,
 * which asks the stand-in for the point's observations (WSCallerHelper's "observations" request), stores them and
 * lists them, one row a reading; cancelling its loading dialog closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReportActivityTest {
    @Test
    fun theObservationPointRouteListsTheStandInsReadings() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val intent = AbstractModel.getIntentToLaunchActivity(app, "301", 40)
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)

        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val list = report.findViewById<ListView>(R.id.listView)!!
        val end = System.currentTimeMillis() + 20_000
        while (list.adapter.count == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, list.adapter.count)
        assertTrue(AppStarter.visibleTexts(report).isNotEmpty())
    }

    /** Cancelling the loading dialog closes the report. */
    @Test
    fun cancellingTheLoadingClosesTheReport() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val report = Robolectric.buildActivity(ReportActivity::class.java, AbstractModel.getIntentToLaunchActivity(app, "301", 40)).setup().get()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        loading.cancel()
        assertTrue(report.isFinishing)
        // the observations request it started ends before the next test asks the same
        AppStarter.waitFor { !WSCallerHelper.getInstance().isRequestObservationRunning }
    }
}
