/*
 * Sets the theme's vendorLegInt from a list of translatable texts, using the language captured at
 * construction.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText
import kotlin.jvm.internal.Lambda

class AppConsentThemeLoadTexts27(
    private val thisApply: AppConsentTheme,
    private val language: String
) : Lambda<Unit>(1), (List<TranslatableText>) -> Unit {
    override fun invoke(it: List<TranslatableText>) {
        // A null lookup leaves the existing value in place.
        thisApply.vendorLegInt = AppConsentTheme.getTextValue(it, language) ?: thisApply.vendorLegInt
    }
}
