/*
 * Callback that picks the mandatory feature title for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps the title it already holds.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsNoticeMandatoryFeatureTitle(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            noticeMandatoryFeatureTitle = AppConsentTheme.getTextValue(it, language)
                ?: noticeMandatoryFeatureTitle
        }
    }
}
