/*
 * Rating expressed as an integer rate out of an integer maximum.
 */
package com.eldetra.component.sections.data.model.section

interface SectionRatingContent {
    val rate: Int
    val maxRate: Int
}
