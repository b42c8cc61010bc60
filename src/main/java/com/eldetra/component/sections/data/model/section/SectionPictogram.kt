/*
 * Section variant showing pictogram entries under an optional header.
 */
package com.eldetra.component.sections.data.model.section

interface SectionPictogram : Section {
    val header: SectionHeaderContent?
    val pictograms: List<SectionPictogramContent>
}
