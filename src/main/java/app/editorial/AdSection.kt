/*
 * Wraps a section's ad content as an editorial section, exposing only a new ItemModel.
 */
package app.editorial

import app.sections.EditorialSection
import com.zenvitix.marine.data.network.models.section.SectionAdsContent

class AdSection(
    adsContent: SectionAdsContent,
) : EditorialSection {

    init {
        adsContent.id
    }

    @Suppress("unused")
    val content = ItemModel()

}
