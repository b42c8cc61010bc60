/*
 * Sets the theme's buttonContinueWithoutAcceptingText from a list of translatable texts for the
 * captured language.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText
import kotlin.jvm.internal.Lambda

class AppConsentThemeLoadTexts37(
    private val thisApply: AppConsentTheme,
    private val language: String
) : Lambda<Unit>(1), (List<TranslatableText>) -> Unit {
    override fun invoke(it: List<TranslatableText>) {
        // If there is no text for the language, the fallback comes from the localized string
        // resource, not from the previous value.
        thisApply.buttonContinueWithoutAcceptingText =
            AppConsentTheme.getTextValue(it, language)
                ?: thisApply.contextLocalized.getString(R.string.appconsent_continue_without_accepting_button)
    }
}
