package com.fenmelio.appconsent.ui

import android.content.Context
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

/**
 * Texts of the consent screens, built with [Builder]. A text left null has not been loaded.
 */
class AppConsentTheme private constructor(val context: Context) {

    var buttonAcceptAllText: String? = null
    var buttonConfigureText: String? = null
    var buttonDenyAllText: String? = null
    var buttonLearnMoreText: String? = null
    var buttonSeeMandatoryPurpose: String? = null

    class Builder(private val context: Context) {
        fun build(): AppConsentTheme = AppConsentTheme(context)
    }

    companion object {
        /**
         * The text of [texts] written in the language of [locale], or null when there is none.
         */
        @JvmStatic
        fun getTextValue(texts: List<TranslatableText>?, locale: Locale): String? =
            texts?.firstOrNull { it.language.equals(locale.language, ignoreCase = true) }?.text
    }
}
