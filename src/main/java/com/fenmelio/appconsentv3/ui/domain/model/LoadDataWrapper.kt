package com.fenmelio.appconsentv3.ui.domain.model

import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.RemoteTheme

/**
 * One load of the consent screens: the consent a hello reply offers and the theme it comes with.
 */
data class LoadDataWrapper(
    val consent: Consent,
    val remoteTheme: RemoteTheme
)
