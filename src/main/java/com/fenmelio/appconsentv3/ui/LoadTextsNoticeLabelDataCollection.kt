/*
 * Callback that picks the data-collection notice label for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps its current label.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsNoticeLabelDataCollection(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            noticeLabelDataCollectionText = AppConsentTheme.getTextValue(it, language)
                ?: noticeLabelDataCollectionText
        }
    }
}
