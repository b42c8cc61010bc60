/*
 * Footer model carrying a raw HTML string.
 */
package com.eldetra.component.sections.data.model.section

interface SectionFooterContent {
    val html: String
}
