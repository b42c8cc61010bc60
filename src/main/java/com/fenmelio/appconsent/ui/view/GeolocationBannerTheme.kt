package com.fenmelio.appconsent.ui.view

import android.view.View
import com.fenmelio.appconsent.ui.AppConsentTheme

/** The theme of the geolocation banner: the one of the consent UI (see [createTheme]). */
internal fun View.geolocationBannerViewTheme(): AppConsentTheme = createTheme()
