/*
 * Sets the theme's finishTitleText from a list of translatable texts, using the language captured
 * at construction.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText
import kotlin.jvm.internal.Lambda

class AppConsentThemeLoadTexts34(
    private val thisApply: AppConsentTheme,
    private val language: String
) : Lambda<Unit>(1), (List<TranslatableText>) -> Unit {
    override fun invoke(it: List<TranslatableText>) {
        // A null lookup leaves the existing value in place.
        thisApply.finishTitleText = AppConsentTheme.getTextValue(it, language) ?: thisApply.finishTitleText
    }
}
