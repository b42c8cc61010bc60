/*
 * Section variant made of plain text paragraphs under an optional header.
 */
package com.eldetra.component.sections.data.model.section

interface SectionParagraph : Section {
    val header: SectionHeaderContent?
    val paragraphs: List<String>
}
