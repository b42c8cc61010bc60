package app.editorial

import app.sections.Section2
import com.zenvitix.marine.data.network.models.section.SectionAdsContent

/**
 * The content id is read but not kept. content is always a fresh ItemModel.
 */
class AdSection(
    adsContent: SectionAdsContent,
) : Section2 {

    init {
        adsContent.id
    }

    @Suppress("unused")
    val content = ItemModel()

}
