/*
 * Section variant with an optional header, an optional media list and an optional HTML footer.
 */
package com.eldetra.component.sections.data.model.section

interface SectionMedia : Section {
    val header: SectionHeaderContent?
    val medias: List<SectionMediaContent>?
    val footer: SectionFooterContent?

}
