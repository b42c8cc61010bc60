/*
 * Rubric data that styles the article header: a label, card and text colors, and a drawable
 * placeholder.
 */
package com.eldetra.component.article.data.model.article

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

interface ArticleRubric {
    val id: Int
    val name: String
    val color: Color
    val textColor: Color
    @get:DrawableRes
    val placeHolderId: Int
}
