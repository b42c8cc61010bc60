package app.editorial

import app.html.HtmlBlock
import app.sections.Section2
import com.bumptech.glide.c_2
import com.zenvitix.marine.data.network.models.section.SectionFooterContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionPriceContent

class PriceSection(
    headerContent: SectionHeaderContent?,
    prices: List<SectionPriceContent>,
    footerContent: SectionFooterContent?
) : Section2 {

    /**
     * Footer and header are null when their content is absent. The footer keeps only its html.
     */
    @Suppress("unused")
    val footer = footerContent?.let { HtmlBlock(it.html) }
    @Suppress("unused")
    val header = headerContent?.let { c_2.H(it) }

    /**
     * One ColorSectionList per price entry, in input order.
     */
    @Suppress("unused")
    val prices = prices.mapTo(ArrayList()) { ColorSectionList(it.title, it.color, it.values) }

}
