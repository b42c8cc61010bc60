/*
 * Holds the display fields of one article summary, turning the network rubric into a local
 * RubricItem built from its id and name.
 */
package app.editorial

import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleRubric
import java.util.Date

class ArticleItem(
    val id: Int,
    val lastUpdate: Date?,
    val pictureUrl: String?,
    _rubric: EditorialArticleRubric,
    val title: String?,
) {

    @Suppress("unused")
    val rubric = RubricItem(_rubric.id, _rubric.name)

}
