package com.zenvitix.marine.androidapp.activities.info

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.androidapp.start.LegacyStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The legacy forecast map's menu entry "infos" opens the editor's page: its text and the app's version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InfoEditorActivityTest {
    @Test
    fun theInfosEntryShowsTheEditorsTextAndTheVersion() {
        val legacy = LegacyStart()
        try {
            val app = ApplicationProvider.getApplicationContext<MeteoMarineApplication>()
            val menu = Intent(app, ForcastActivity::class.java).putExtra(ForcastActivity.SCREEN_TO_LAUNCH, ForcastActivity.SCREEN_INFOS)
            val info = AppStarter.launch(menu, hops = 1)
            assertEquals(InfoEditorActivity::class.java, info.javaClass)
            val texts = AppStarter.visibleTexts(info)
            assertTrue(texts.toString(), texts.contains(app.getString(R.string.info_editor)))
            assertTrue(texts.toString(), texts.contains("v " + app.packageManager.getPackageInfo(app.packageName, 0).versionName))
        } finally {
            AppStarter.closeAll()
            legacy.stop()
        }
    }
}
