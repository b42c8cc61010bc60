/*
 * Section variant listing locations, each with a link, a name and a type.
 */
package com.eldetra.component.sections.data.model.section

interface SectionLocations : Section {
    val locations: List<SectionLocationsContent>
}
