/*
 * Callback that picks the mandatory purpose description for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps its current description.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsNoticeMandatoryPurposeDesc(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            noticeMandatoryPurposeDesc = AppConsentTheme.getTextValue(it, language)
                ?: noticeMandatoryPurposeDesc
        }
    }
}
