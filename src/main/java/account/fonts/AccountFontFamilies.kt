/*
 * Groups five font families, one for each weight or style.
 */
package account.fonts

import androidx.compose.ui.text.font.FontFamily

data class AccountFontsFamiliesImpl(
    val bold: FontFamily,
    val italic: FontFamily,
    val light: FontFamily,
    val medium: FontFamily,
    val regular: FontFamily,
)
