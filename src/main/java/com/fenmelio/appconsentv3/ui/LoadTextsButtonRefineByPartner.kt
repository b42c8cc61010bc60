/*
 * Callback that picks the refine-by-partner button text for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps its current text.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsButtonRefineByPartner(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            buttonRefineByPartner = AppConsentTheme.getTextValue(it, language)
                ?: buttonRefineByPartner
        }
    }
}
