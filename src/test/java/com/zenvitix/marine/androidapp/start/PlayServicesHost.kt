package com.zenvitix.marine.androidapp.start

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Message
import android.os.Messenger
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The part of Google Play services the app's push token rests on, which a device has and Robolectric doesn't.
 * Every screen that names the device to the web service (the alerts, the account's notifications) asks
 * `FirebaseMessaging.getToken()`; firebase-messaging asks Play services for a registration token through
 * play-services-cloud-messaging's `Rpc` (a `com.google.iid.TOKEN_REQUEST` broadcast to `com.google.android.gms`
 * carrying a reply Messenger) and keeps the answer in its own store. Here the host installs a Play services package
 * that holds the C2DM send permission (an older version, so the request goes by broadcast) and answers each request
 * as Play services does: a `com.google.android.c2dm.intent.REGISTRATION` reply whose `registration_id` names the
 * request's id and a new token for this device. Installed before the Application's onCreate (call before the
 * application is first asked for), as a device has Play services before the app starts.
 */
object PlayServicesHost {
    private const val PACKAGE = "com.google.android.gms"

    /** The token this device got; Play services keeps one per device until it is deleted. */
    private val token = "host-" + UUID.randomUUID()

    fun install() {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
            if (stage == ApplicationStage.PRE_ON_CREATE) install(app)
        }
    }

    private fun install(app: android.app.Application) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 11_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.`package` != PACKAGE) return
                @Suppress("DEPRECATION")
                val replyTo = intent.getParcelableExtra<Messenger>("google.messenger") ?: return
                val reply = Intent("com.google.android.c2dm.intent.REGISTRATION")
                    .putExtra("registration_id", intent.getStringExtra("kid") + token)
                replyTo.send(Message.obtain().apply { obj = reply })
            }
        }, IntentFilter("com.google.iid.TOKEN_REQUEST"), Context.RECEIVER_EXPORTED)
    }
}
