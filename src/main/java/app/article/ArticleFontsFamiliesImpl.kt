package app.article

import app.sections.theme.ArticleFontsFamilies
import androidx.compose.ui.text.font.FontFamily as i_2

/**
 * Data class, so equality compares all four font families.
 */
data class ArticleFontsFamiliesImpl(
    override val bold: i_2,
    override val light: i_2,
    override val medium: i_2,
    override val regular: i_2
) : ArticleFontsFamilies
