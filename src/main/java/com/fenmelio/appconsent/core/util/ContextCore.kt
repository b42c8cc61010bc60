package com.fenmelio.appconsent.core.util

import android.content.Context

/**
 * The application context the consent core works with (preferences, assets, permissions, work).
 */
class ContextCore(context: Context) {
    val context: Context = context.applicationContext ?: context
}
