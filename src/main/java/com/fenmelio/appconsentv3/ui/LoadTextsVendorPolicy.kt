/*
 * Callback that picks the vendor policy text for the fixed language from the received
 * translations; if getTextValue returns null, the theme keeps its current value.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class LoadTextsVendorPolicy(
    private val appConsentTheme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(it: List<TranslatableText>) {
        appConsentTheme.run {
            vendorPolicy = AppConsentTheme.getTextValue(it, language)
                ?: vendorPolicy
        }
    }
}
