/*
 * Builds an EditorialSection from network section models. Conversion happens once, in the
 * constructor: header and footer become the sections library's models, and each media item is
 * copied into LocalSectionMediaContent. Null inputs stay null in the matching property.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.network.models.section.SectionFooterContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionMediaContent
import app.sections.EditorialSection
import com.eldetra.component.sections.data.model.section.SectionFooterContent as FooterModel
import com.eldetra.component.sections.data.model.section.SectionHeaderContent as HeaderModel

/*
 * Local section holding the header, the footer and the media contents converted to LocalSectionMediaContent
 */
internal class SectionContent(
    header: SectionHeaderContent? = null,
    mediaContents: List<SectionMediaContent>? = null,
    footer: SectionFooterContent? = null
) : EditorialSection {
    /**
     * The footer is converted with toSectionHeaderContent into the library footer type.
     */
    val footer: FooterModel? = footer?.toSectionHeaderContent()
    val header: HeaderModel? = header?.toSectionHeaderContent()
    /**
     * Copies each media item field by field into a new LocalSectionMediaContent, keeping list
     * order. The mapped list is then cast to ArrayList.
     */
    val mediaContents: ArrayList<LocalSectionMediaContent>? = mediaContents?.map { localSectionMediaContent->
        LocalSectionMediaContent(
            copyright = localSectionMediaContent.copyright,
            description = localSectionMediaContent.description,
            html = localSectionMediaContent.html,
            thumbnails = localSectionMediaContent.thumbnails,
            title = localSectionMediaContent.title,
            type = localSectionMediaContent.type,
            url = localSectionMediaContent.url
        )
    } as ArrayList<LocalSectionMediaContent>?
}
