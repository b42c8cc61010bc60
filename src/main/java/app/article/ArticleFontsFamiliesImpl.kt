/*
 * Holds the four article font weights (bold, light, medium and regular) as a value object
 * implementing ArticleFontsFamilies.
 */
package app.article

import app.sections.theme.ArticleFontsFamilies
import androidx.compose.ui.text.font.FontFamily

data class ArticleFontsFamiliesImpl(
    override val bold: FontFamily,
    override val light: FontFamily,
    override val medium: FontFamily,
    override val regular: FontFamily
) : ArticleFontsFamilies
