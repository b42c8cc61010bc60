/*
 * Converts a pictogram section. The optional header is mapped or left null, and each pictogram
 * becomes a ColorSection with its name, color, text and url, in input order.
 */
package app.editorial

import app.sections.EditorialSection
import com.zenvitix.marine.androidapp.data.network.mappers.toSectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionPictogramContent

class PictogramSection(
    headerContent: SectionHeaderContent?,
    pictograms: List<SectionPictogramContent>
) : EditorialSection {

    @Suppress("unused")
    val header = headerContent?.toSectionHeaderContent()
    @Suppress("unused")
    val pictograms = pictograms.mapTo(ArrayList()) { ColorSection(it.name, it.color, it.text, it.url) }

}
