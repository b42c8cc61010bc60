package app.sections.theme

import androidx.compose.ui.text.font.FontFamily

/** The four font families of the sections (bold, light, medium, regular), as [SectionsTypography] builds them. */
class SectionsFonts(
    override val bold: FontFamily,
    override val light: FontFamily,
    override val medium: FontFamily,
    override val regular: FontFamily,
) : ArticleFontsFamilies
