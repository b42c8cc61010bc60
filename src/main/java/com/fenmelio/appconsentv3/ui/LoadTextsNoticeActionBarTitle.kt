/*
 * Callback that picks the notice action bar title for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps its current title.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsNoticeActionBarTitle(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            noticeActionBarTitle = AppConsentTheme.getTextValue(it, language)
                ?: noticeActionBarTitle
        }
    }
}
