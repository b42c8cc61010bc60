/*
 * One location entry: id, link, name and a type that supplies its id and color.
 */
package com.eldetra.component.sections.data.model.section

import com.eldetra.component.sections.data.model.location.SectionLocationType

interface SectionLocationsContent {
    val id: Int
    val link: String
    val name: String
    val type: SectionLocationType
}
