package com.fenmelio.appconsent.ui.di

import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsent.ui.AppConsentTheme

/**
 * Holds the consent core and the theme of the AppConsentUI last built, for the consent screens and
 * views.
 */
object UIInjector {
    @Volatile
    private var appConsentCore: AppConsentCore? = null

    @Volatile
    private var appConsentTheme: AppConsentTheme? = null

    fun init(core: AppConsentCore, theme: AppConsentTheme) {
        appConsentCore = core
        appConsentTheme = theme
    }

    /** The core given to [init]; null before it. */
    fun provideAppConsentCore(): AppConsentCore? = appConsentCore

    /** The theme given to [init]; null before it. */
    fun provideAppConsentTheme(): AppConsentTheme? = appConsentTheme
}
