/*
 * Maps each network location to a CodedLabel carrying its id, link, name and type, keeping input
 * order.
 */
package app.editorial

import app.sections.EditorialSection
import com.zenvitix.marine.data.network.models.section.SectionLocationsContent

class LocationsSection(
    locations: List<SectionLocationsContent>
) : EditorialSection {

    @Suppress("unused")
    val locations = locations.mapTo(ArrayList()) { CodedLabel(it.id, it.link, it.name, it.type) }

}
