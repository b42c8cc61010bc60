package com.fenmelio.appconsent.ui

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.fenmelio.appconsent.ui.di.UIInjector

/**
 * Base of the AppConsent screens: shows [layout] and gives the theme of the AppConsentUI (a
 * default one when it was not built).
 */
abstract class AppConsentActivity(@LayoutRes layout: Int) : AppCompatActivity(layout) {

    val appConsentTheme: AppConsentTheme by lazy {
        UIInjector.provideAppConsentTheme() ?: AppConsentTheme.Builder(this).build()
    }
}
