/*
 * Callback that picks the save-button text for the fixed language from the received translations;
 * if getTextValue returns null, the current text stays.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsButtonSave(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            buttonSaveText = AppConsentTheme.getTextValue(it, language) ?: buttonSaveText
        }
    }
}
