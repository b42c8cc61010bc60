package com.eldetra.component.sections.data.model.section

/** Builds a colour content: color is used in light theme, colorDark (when set) in dark theme. */
fun SectionColorContent(color: String, colorDark: String?): SectionColorContent =
    object : SectionColorContent {
        override val color: String = color
        override val colorDark: String? = colorDark
    }

/** Builds a section header from its title and colour. */
fun SectionHeaderContent(title: String, color: SectionColorContent): SectionHeaderContent =
    object : SectionHeaderContent {
        override val color: SectionColorContent = color
        override val title: String = title
    }
