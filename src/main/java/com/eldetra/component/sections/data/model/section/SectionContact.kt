/*
 * Section variant holding contact entries; the list itself may be null.
 */
package com.eldetra.component.sections.data.model.section

interface SectionContact : Section {
    val contacts: List<SectionContactContent>?
}
