/*
 * Supplies an AppConsentTheme on every call by delegating to UIInjector.provideAppConsentTheme,
 * holding no state itself.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsentv3.ui.di.UIInjector

internal object LoadFromRemoteThemeProvider : () -> AppConsentTheme {

    override fun invoke(): AppConsentTheme = UIInjector.provideAppConsentTheme()
}
