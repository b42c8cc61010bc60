/*
 * Price section: a required price list between an optional header and footer, reusing the header
 * and footer types of other sections.
 */
package com.zenvitix.marine.data.network.models.section

import com.google.gson.annotations.SerializedName

data class SectionPrice(
    @field:SerializedName("header")
    val header: SectionHeaderContent?,
    @field:SerializedName("prices")
    val prices: List<SectionPriceContent>,
    @field:SerializedName("footer")
    val footer: SectionFooterContent?
): Section
