/*
 * Derives ad settings from consent state and the stored test flag.
 */
package com.zenvitix.marine.androidapp.utils

import android.content.Context
import com.zenvitix.advertisingmanager.helper.CmpHelper
import com.zenvitix.marine.androidapp.application.AppPreferences

fun getGoogleNpa(context: Context) = if (CmpHelper.isValuableAdsAllowed(context)) 1 else 0

/**
 * A missing flag and "none" both yield "none"; any other stored value is returned as it is.
 */
val testMode: String
    get() = AppPreferences.getInstance().adsTestFlag.takeUnless { it == null || it == "none" } ?: "none"
