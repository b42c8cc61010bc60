/*
 * Callback that picks the mandatory feature description for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps its current description.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsNoticeMandatoryFeatureDesc(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            noticeMandatoryFeatureDesc = AppConsentTheme.getTextValue(it, language)
                ?: noticeMandatoryFeatureDesc
        }
    }
}
