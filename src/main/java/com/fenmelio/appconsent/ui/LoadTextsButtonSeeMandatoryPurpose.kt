/*
 * Callback that takes translatable texts and writes the text chosen for the given locale into the
 * theme's see-mandatory-purpose button value.
 */
package com.fenmelio.appconsent.ui

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

internal class LoadTextsButtonSeeMandatoryPurpose(private val theme: AppConsentTheme, private val remoteTheme: RemoteTheme, private val locale: Locale) : (List<TranslatableText>)->Unit {
    override fun invoke(texts: List<TranslatableText>) {

        // Unlike the other button loaders, the result is assigned as is, with no fallback to the
        // value the theme held before.
        theme.buttonSeeMandatoryPurpose = AppConsentTheme.getTextValue(texts, locale)

    }
}
