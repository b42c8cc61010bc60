/*
 * Converts a price section into an editorial section with a mapped header, footer and price list;
 * the header and footer are optional and stay null when absent.
 */
package app.editorial

import app.sections.EditorialSection
import com.zenvitix.marine.androidapp.data.network.mappers.toSectionHeaderContent
import com.zenvitix.marine.androidapp.data.network.mappers.toSectionPriceContent
import com.zenvitix.marine.data.network.models.section.SectionFooterContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionPriceContent

class PriceSection(
    headerContent: SectionHeaderContent?,
    prices: List<SectionPriceContent>,
    footerContent: SectionFooterContent?
) : EditorialSection {

    /**
     * The footer goes through a mapper of the same name as the header, so both come out as header
     * content.
     */
    @Suppress("unused")
    val footer = footerContent?.toSectionHeaderContent()
    @Suppress("unused")
    val header = headerContent?.toSectionHeaderContent()

    /**
     * One price content (title, colour, values) per price entry, in input order.
     */
    @Suppress("unused")
    val prices = prices.mapTo(ArrayList()) { it.toSectionPriceContent() }

}
