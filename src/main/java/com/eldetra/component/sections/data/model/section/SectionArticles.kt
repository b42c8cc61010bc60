/*
 * Section variant listing article previews, with an optional header above them.
 */
package com.eldetra.component.sections.data.model.section

interface SectionArticles : Section {
    val articles: List<SectionArticleContent>
    val header: SectionHeaderContent?
}
