/*
 * Section variant carrying an id and its ad content.
 */
package com.eldetra.component.sections.data.model.section

interface SectionAd : Section {
    val id: Int
    val ads: SectionAdsContent
}
