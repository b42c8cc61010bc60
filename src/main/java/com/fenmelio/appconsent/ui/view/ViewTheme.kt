package com.fenmelio.appconsent.ui.view

import android.view.View
import com.fenmelio.appconsent.ui.AppConsentTheme
import com.fenmelio.appconsent.ui.di.UIInjector

/** The theme of the consent UI; a default one when the UI was not built yet. */
internal fun View.createTheme(): AppConsentTheme =
    UIInjector.provideAppConsentTheme() ?: AppConsentTheme.Builder(context).build()
