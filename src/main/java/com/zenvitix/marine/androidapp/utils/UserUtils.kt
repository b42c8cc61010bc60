/*
 * Picks splash screen and toolbar backgrounds by the user's subscription flag, which is read
 * synchronously from the user data store.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.Context

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.datastore.serializer.getUserDataStore

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

fun getUserSplashScreenBackgroundResId(context: Context): Int {
    // Subscribers get the regular drawable and everyone else gets the free one.
    return if (context.hasSubscriptionsBlocking()) R.drawable.splashscreen_bg
    else R.drawable.free_splashscreen_bg
}

fun getUserToolbarBackgroundResId(context: Context): Int {
    return if (context.hasSubscriptionsBlocking()) R.drawable.report_toolbar_bg
    else R.drawable.free_report_toolbar_bg
}

/**
 * Has subscriptions.
 *
 * Temporary blocking method: Get status from datastore.
 */
@Deprecated("Remove when it's possible")
fun Context.hasSubscriptionsBlocking(): Boolean {
    // Waits for the first user the store emits and returns its hasSubscriptions flag, so each
    // caller blocks while the store loads.
    return runBlocking {
        getUserDataStore()
            .data
            .map { user -> user.hasSubscriptions }
            .first()
    }
}
