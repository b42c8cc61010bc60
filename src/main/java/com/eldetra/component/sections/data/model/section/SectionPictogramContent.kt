/*
 * Pictogram entry with a required URL and an optional color, name and text.
 */
package com.eldetra.component.sections.data.model.section

interface SectionPictogramContent {
    val color: SectionColorContent?
    val name: String?
    val text: String?
    val url: String
}
