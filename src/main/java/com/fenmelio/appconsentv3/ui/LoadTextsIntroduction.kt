/*
 * Callback that picks the introduction text for the fixed language from the received translations,
 * keeping the current text when getTextValue returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsIntroduction(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            introductionText = AppConsentTheme.getTextValue(it, language)
                ?: introductionText
            // Runs after the fallback, so the list title matches the introduction even when the
            // old text was kept.
            noticeInformationListTitleText = introductionText
        }
    }
}
