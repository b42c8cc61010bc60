/*
 * Header with an optional color and title, shared by several section kinds.
 */
package com.eldetra.component.sections.data.model.section

interface SectionHeaderContent {
    val color: SectionColorContent?
    val title: String?
}
