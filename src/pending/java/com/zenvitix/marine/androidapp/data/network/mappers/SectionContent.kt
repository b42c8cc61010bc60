package com.zenvitix.marine.androidapp.data.network.mappers

import com.bumptech.glide.c_2
import com.zenvitix.marine.data.network.models.section.SectionFooterContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionMediaContent
import com.soltebex.sdk.perf.util.h_2
import html.HtmlBlock
import sections.Section

/*
 * Local section holding the header, the footer and the media contents converted to LocalSectionMediaContent
 */
internal class SectionContent(
    header: SectionHeaderContent? = null,
    mediaContents: List<SectionMediaContent>? = null,
    footer: SectionFooterContent? = null
) : Section {
    /**
     * In these initializers the names refer to the constructor parameters, which the properties
     * shadow. Only the html of the footer is kept.
     */
    val footer: HtmlBlock? = footer?.let { HtmlBlock(it.html) }
    val header: h_2? = header?.let { c_2.H(it) }
    /**
     * Each item is copied into LocalSectionMediaContent. A null list stays null and an empty list
     * stays empty.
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
