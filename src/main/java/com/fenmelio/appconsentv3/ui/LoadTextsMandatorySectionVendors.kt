/*
 * Callback that picks the mandatory vendors section text for the fixed language from the received
 * translations; if getTextValue returns null, the current value stays.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsMandatorySectionVendors(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            mandatorySectionVendors = AppConsentTheme.getTextValue(it, language)
                ?: mandatorySectionVendors
        }
    }
}
