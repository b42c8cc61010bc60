/*
 * Callback that picks noticeConsentableDetailLabel1 for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps the label it already holds.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsNoticeConsentableDetailLabel1(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            noticeConsentableDetailLabel1 = AppConsentTheme.getTextValue(it, language)
                ?: noticeConsentableDetailLabel1
        }
    }
}
