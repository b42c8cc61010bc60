/*
 * Launches the legacy forecast screen with preferences that already announce a newer version, then
 * checks the dialog shown on launch and what its positive button does. The preferences are
 * committed before the activity is built, so its startup reads them. The dialog comes from
 * Robolectric's record of the latest AlertDialog, and the store intent comes from the
 * application's shadow.
 */
package com.zenvitix.marine.androidapp.activities.forcast

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The legacy forecast map (ForcastActivity): a newer version that the service announced (change_version_application,
 * kept in the preferences as WSCallerHelper keeps it) is offered on opening; its OK button opens the store's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForcastActivityTest {
    @Test
    fun anAnnouncedVersionIsOfferedAndOkOpensItsPage() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val prefs = app.getSharedPreferences(app.getString(R.string.prefsLCMMKey), 0)
        // The values go into the preferences file named by prefsLCMMKey, opened in private mode
        // (0). commit writes synchronously, so the keys are in place when setup runs on the next
        // step.
        prefs.edit().putBoolean("newVersionAvailable", true).putString("newVersionDescription", "Version 7")
            .putString("newVersionUrl", "https://example.com/app").commit()
        Robolectric.buildActivity(ForcastActivity::class.java, Intent(app, ForcastActivity::class.java)).setup()
        // getLatestAlertDialog returns the AlertDialog created most recently, so the offer must be
        // the last alert dialog built during setup.
        val offer = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Version 7", shadowOf(offer).message.toString())

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The button's listener runs through a message on the main looper; idling delivers it, so
        // the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        // Comparing the action and data as one pair makes a failure show both values.
        assertEquals(Intent.ACTION_VIEW to "https://example.com/app", store.action to store.dataString)
        // The default is true, so this passes only if the flag is stored as false; a removed key
        // would fail it.
        assertFalse(prefs.getBoolean("newVersionAvailable", true))
    }
}
