package com.fenmelio.appconsent.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.fenmelio.appconsent.core.model.TranslatableText
import java.util.Locale

/**
 * Texts and colors of the consent screens, built with [Builder]. A text left null has not been loaded.
 */
class AppConsentTheme private constructor(val context: Context) {

    var buttonAcceptAllText: String? = null
    var buttonConfigureText: String? = null
    var buttonDenyAllText: String? = null
    var buttonLearnMoreText: String? = null
    var buttonSeeMandatoryPurpose: String? = null
    var buttonSave: String? = null
    var buttonRefineByPartner: String? = null

    /** Colors (ARGB) of the banner and its buttons. */
    var buttonTextColor: Int = Color.BLACK
    var buttonBorderColor: Int = Color.BLACK
    var buttonBackgroundColor: Int = Color.TRANSPARENT
    var bannerBackgroundColor: Int = Color.WHITE
    var geoNoticeBannerBackgroundColor: Int = Color.WHITE

    var textColor: Int = 0
    var copyrightColor: Int = Color.GRAY

    /** Brand icon (by URL, else as drawable) and success image of the finish screen. */
    var iconUrl: String? = null
    var icon: Drawable? = null
    var noticeSuccessImageUrl: String? = null
    var noticeSuccessImage: Drawable? = null

    /** Texts (HTML) of the finish screen and its close button. */
    var buttonClose: String? = null
    var finishTitleText: String = context.getString(R.string.appconsent_finish_title)
    var finishDescriptionText: String = context.getString(R.string.appconsent_finish_description)
    var finishSubtitleText: String = context.getString(R.string.appconsent_finish_subtitle)

    /** When true, the main (save / accept) button swaps its text and background colors. */
    var highlightAcceptAllButton: Boolean = false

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
