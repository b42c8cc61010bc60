/*
 * Callback that takes translatable texts and writes the text chosen for the given locale into the
 * shared theme's learn-more button label.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class LoadTextsButtonLearnMore(private val theme: AppConsentTheme, private val remoteTheme: RemoteTheme, private val locale: Locale) : (List<TranslatableText>)->Unit {
    override fun invoke(texts: List<TranslatableText>) {

        // If no text is chosen, the elvis keeps the label the theme already held.
        theme.buttonLearnMoreText = AppConsentTheme.getTextValue(texts, locale)
            ?: theme.buttonLearnMoreText

    }
}
