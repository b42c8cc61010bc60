/*
 * Builds a sample Article for Compose previews: an anonymous implementation whose rubric and
 * author are anonymous objects too, all holding fixed sample values except the random id and the
 * current time.
 */
package com.eldetra.component.article.ui.article.components

import androidx.compose.ui.graphics.Color
import com.eldetra.component.article.data.model.article.Article
import com.eldetra.component.article.data.model.article.ArticleAuthor
import com.eldetra.component.article.data.model.article.ArticleRubric
import com.eldetra.component.sections.data.model.section.Section
import java.util.Date
import kotlin.random.Random

/** A sample article for previews, with a random id; lastUpdate is the current time. */
internal fun randomArticle(): Article = object : Article {
    // Drawn from 1 until Int.MAX_VALUE, so the id is never zero or negative, and two calls almost
    // always get different ids.
    override val id = Random.nextInt(1, Int.MAX_VALUE)
    // The <> placeholders stay in the string; nothing here fills them.
    override val pictureUrl =
        "https://cdn.example/iod/images/v2/118/photo/395455/<>larg<>x<>haut<>_100_300_000000x30x0.jpg?ts=20230322095629"
    override val rubric = object : ArticleRubric {
        override val id = 0
        // A platform drawable, so the placeholder does not depend on the app's own resources.
        override val placeHolderId = android.R.drawable.ic_menu_gallery
        override val name = "Escales"
        override val color = Color.Blue
        override val textColor = Color.Yellow
    }
    override val sections = emptyList<Section>()
    override val title = "ArticleTitle"
    override val lastUpdate = Date()
    override val weatherLink = "weatherLink"
    override val author = object : ArticleAuthor {
        override val pictureUrl = ""
        override val name = ""
    }
}
