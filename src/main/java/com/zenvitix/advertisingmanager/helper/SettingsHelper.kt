package com.zenvitix.advertisingmanager.helper

import android.content.Context
import android.content.res.Configuration

/**
 * Display settings the advertising manager reads off the context.
 */
object SettingsHelper {

    /** Whether the context's configuration is in night mode. */
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
