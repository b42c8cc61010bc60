/*
 * Price row with a title, an optional color and a list of value strings.
 */
package com.eldetra.component.sections.data.model.section

interface SectionPriceContent {
    val title: String
    val color: SectionColorContent?
    val values: List<String>
}
