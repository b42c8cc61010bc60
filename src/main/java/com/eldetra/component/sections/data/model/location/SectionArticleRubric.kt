/*
 * Describes an article rubric by id, display name and Compose color.
 */
package com.eldetra.component.sections.data.model.location

import androidx.compose.ui.graphics.Color

interface SectionArticleRubric {
    val id: Int
    val name: String
    val color: Color
}
