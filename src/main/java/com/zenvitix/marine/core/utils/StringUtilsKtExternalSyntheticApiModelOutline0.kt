/*
 * Wraps the NotificationChannel constructor in a static method, passing the id, name and
 * importance through unchanged.
 */
package com.zenvitix.marine.core.utils

import android.app.NotificationChannel

object StringUtilsKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }
}
