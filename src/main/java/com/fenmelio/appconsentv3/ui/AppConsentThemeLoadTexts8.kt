/*
 * Sets the theme's buttonSeeMandatoryPurpose from a list of translatable texts for the captured
 * language.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText
import kotlin.jvm.internal.Lambda

class AppConsentThemeLoadTexts8(
    private val thisApply: AppConsentTheme,
    private val language: String
) : Lambda<Unit>(1), (List<TranslatableText>) -> Unit {
    override fun invoke(it: List<TranslatableText>) {
        // There is no fallback here, so a null lookup is stored as it is.
        thisApply.buttonSeeMandatoryPurpose = AppConsentTheme.getTextValue(it, language)
    }
}
