/*
 * Callback that stores every string it receives as the theme's header illustration URL,
 * overwriting the previous one.
 */
package com.fenmelio.appconsentv3.ui

internal class LoadDrawablesHeaderImage(
    private val appConsentTheme: AppConsentTheme
) : (String) -> Unit {

    override fun invoke(it: String) {
        appConsentTheme.illustrationHeaderImageUrl = it
    }
}
