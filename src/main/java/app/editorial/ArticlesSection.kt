/*
 * Converts a network articles section into an editorial section. Each article becomes an
 * ArticleItem in input order, and the optional header is mapped when present and left null
 * otherwise.
 */
package app.editorial

import app.sections.EditorialSection
import com.zenvitix.marine.androidapp.data.network.mappers.toSectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionArticleContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent

class ArticlesSection(
    headerContent: SectionHeaderContent?,
    articles: List<SectionArticleContent>
) : EditorialSection {

    @Suppress("unused")
    val articles = articles.mapTo(ArrayList()) {
        it.summary
        ArticleItem(it.id, it.lastUpdate, it.pictureUrl, it.rubric, it.title)
    }
    @Suppress("unused")
    val header = headerContent?.toSectionHeaderContent()

}
