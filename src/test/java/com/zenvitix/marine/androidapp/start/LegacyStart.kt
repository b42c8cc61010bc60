package com.zenvitix.marine.androidapp.start

import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import com.solsafen.bkdroid.data.AbstractDatabaseHelper
import com.solsafen.bkdroid.data.DataManager
import com.solsafen.bkdroid.webservices.request.JacksonRequestFactory
import com.solsafen.bkdroid.webservices.request.RequestManager
import com.solsafen.bkdroid.webservices.request.RequestService
import com.zenvitix.marine.androidapp.ZenviTixMarineApplication
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.helper.DatabaseHelper
import com.zenvitix.marine.androidapp.helper.WSCallerHelper
import com.zenvitix.marine.data.network.StandInProcess
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/**
 * What the legacy start (BaseApplication, ZenviTixMarineApplication) sets up for its screens: the database, the
 * request manager pointed at the stand-in, the web-service caller and the tiles' file cache (AppStarter.withApp's
 * legacy part, after the application's start).
 */
class LegacyStart {
    /**
     * Started as this object is constructed; its url is what the request factory calls.
     */
    val standIn = StandInProcess()
    private val requestService: RequestService // its binder holds it weakly

    init {
        val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
        // Clearing first keeps a helper or table list left by an earlier test out of this one.
        DataManager.getInstance().resetHelper()
        AbstractDatabaseHelper.getListTableToCreate().clear()
        DataManager.getInstance().setOpenHelperFactory { DatabaseHelper(it) }
        DataManager.getInstance().setApplicationContext(app)
        RequestManager.getInstance().setApplicationContext(app)
        RequestManager.getInstance().setRequestFactory(JacksonRequestFactory(app, standIn.url, null))
        WSCallerHelper.getInstance().setApplicationContext(app)
        // A new temporary directory on each start, so one test's cached tiles are never seen by
        // another.
        ZenviTixMarineApplication.sTileCacheDirectory = Files.createTempDirectory("tiles").toString() + "/"
        requestService = Robolectric.buildService(RequestService::class.java).create().get()
        // Any bindService for RequestService's component now receives this one binder, taken once
        // here from onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RequestService::class.java), requestService.onBind(null))
    }

    fun stop() {
        standIn.stop()
        // The same resets as in init, so the next start begins from empty.
        DataManager.getInstance().resetHelper()
        AbstractDatabaseHelper.getListTableToCreate().clear()
    }
}
