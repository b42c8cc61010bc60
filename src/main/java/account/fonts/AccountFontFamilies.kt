package account.fonts

import androidx.compose.ui.text.font.FontFamily as ArticleFont

/**
 * Data class, so two instances are equal only when all five fonts are equal.
 */
data class AccountFontsFamiliesImpl(
    val bold: ArticleFont,
    val italic: ArticleFont,
    val light: ArticleFont,
    val medium: ArticleFont,
    val regular: ArticleFont,
)
