package app.sections.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The four font families an article is drawn with.
 */
interface ArticleFontsFamilies {
    val bold: FontFamily
    val light: FontFamily
    val medium: FontFamily
    val regular: FontFamily
}
