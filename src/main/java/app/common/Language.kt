package app.common

import com.zenvitix.marine.core.utils.LanguageUtils

/** The app's languages, as used in the support mail signature. */
enum class Language { FR, EN, DE, IT, PT, ES }

/** The language of the device locale; any language the app does not offer gives EN. */
fun getDefaultLanguage(): Language = when (LanguageUtils.getCurrentLanguage()) {
    LanguageUtils.FRENCH -> Language.FR
    LanguageUtils.GERMAN -> Language.DE
    LanguageUtils.ITALIAN -> Language.IT
    LanguageUtils.PORTUGUESE -> Language.PT
    LanguageUtils.SPANISH -> Language.ES
    else -> Language.EN
}
