package com.fenmelio.appconsentv3.ui.di

import android.content.Context
import com.fenmelio.appconsentv3.ui.AppConsentTheme

/**
 * Holds the theme of the v3 consent screens, built once on the application context [init] gives.
 */
internal object UIInjector {
    @Volatile
    private var context: Context? = null

    @Volatile
    private var appConsentTheme: AppConsentTheme? = null

    fun init(context: Context) {
        if (this.context !== context) appConsentTheme = null
        this.context = context
    }

    @Synchronized
    fun provideAppConsentTheme(): AppConsentTheme = appConsentTheme
        ?: AppConsentTheme(checkNotNull(context) { "UIInjector.init was not called" }).also { appConsentTheme = it }
}
