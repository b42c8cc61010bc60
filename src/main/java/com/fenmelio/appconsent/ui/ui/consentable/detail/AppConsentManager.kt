package com.fenmelio.appconsent.ui.ui.consentable.detail

import com.fenmelio.appconsent.ui.di.UIInjector

/** Gives the consent detail screens the theme of the AppConsentUI (null before it is built). */
internal object AppConsentManager {
    val theme: Any?
        get() = UIInjector.provideAppConsentTheme()
}
