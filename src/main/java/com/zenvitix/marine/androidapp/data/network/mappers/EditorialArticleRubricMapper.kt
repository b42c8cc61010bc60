/*
 * Maps a network rubric to RubricItem by passing its id and name positionally.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleRubric
import app.editorial.RubricItem

fun EditorialArticleRubric.toArticleRubric(): RubricItem {
    return RubricItem(this.id, this.name)
}
