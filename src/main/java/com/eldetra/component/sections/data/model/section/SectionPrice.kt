/*
 * Section variant listing price rows between an optional header and an optional HTML footer.
 */
package com.eldetra.component.sections.data.model.section

interface SectionPrice : Section {
    val header: SectionHeaderContent?
    val prices: List<SectionPriceContent>
    val footer: SectionFooterContent?
}
