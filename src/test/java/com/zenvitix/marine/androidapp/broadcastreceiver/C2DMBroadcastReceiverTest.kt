/*
 * Robolectric test that hands the receiver a push intent whose message extra is JSON, then finds
 * the posted notification in the shadowed NotificationManager and checks the intent its content
 * PendingIntent saved.
 */
package com.zenvitix.marine.androidapp.broadcastreceiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A legacy push on a coastal zone (type 15) shows a notification that opens the zone's home screen. */
@RunWith(RobolectricTestRunner::class)
class C2DMBroadcastReceiverTest {

    @Test
    fun aZonePushOpensTheZoneHomeFromItsNotification() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("message", """{"notificationId":0,"id":201,"t_e":15,"title":"Avis de coup de vent","subTitle":"Zone des Brumes"}""")
        // Calls onReceive directly, so no broadcast dispatch or registration is involved.
        C2DMBroadcastReceiver().onReceive(context, push)

        val manager = context.getSystemService(NotificationManager::class.java)
        // Looked up under the message's id 201, not its notificationId 0.
        val notification = shadowOf(manager).getNotification(201)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeAreaActivity::class.java.name, opened.component!!.className)
        // The area key carries the id as a string, "201".
        assertEquals("201", opened.getStringExtra("com.zenvitix.marine.androidapp.activities.forcast.HomeAreaActivity.AreaKey"))
        // A false default makes a missing extra fail the check.
        assertTrue(opened.getBooleanExtra(C2DMBroadcastReceiver.FROM_NOTIFICATION, false))
    }
}
