/*
 * Minimal ad content model exposing only an integer id.
 */
package com.eldetra.component.sections.data.model.section

interface SectionAdsContent {
    val id: Int
}
