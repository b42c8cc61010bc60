/*
 * Holds a composable lambda that calls ArticleHeaderPicture with an anonymous Article built
 * inline, so the header picture can be drawn without loading any article data. Each field of the
 * article and its rubric is a fixed literal, except lastUpdate, which takes the current time.
 */
package com.eldetra.component.article.ui.article.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.eldetra.component.article.data.model.article.Article
import com.eldetra.component.article.data.model.article.ArticleAuthor
import com.eldetra.component.article.data.model.article.ArticleRubric
import com.eldetra.component.sections.data.model.section.Section
import java.util.Date

object ArticleHeaderPictureSingletons {

    /**
     * Renders ArticleHeaderPicture with a fixed article whose ids are all zero, on a compact
     * screen.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ArticleHeaderPicture(
            article = object : Article {
                override val id = 0
                override val pictureUrl =
                    "https://cdn.example/iod/images/v2/118/photo/395455/<>larg<>x<>haut<>_100_300_000000x30x0.jpg?ts=20230322095629"
                override val rubric = object : ArticleRubric {
                    override val id = 0
                    // The placeholder comes from the Android platform's own drawables, so it needs
                    // no app resource.
                    override val placeHolderId = android.R.drawable.ic_menu_gallery
                    override val name = "Escales"
                    override val color = Color.Blue
                    override val textColor = Color.Yellow
                }
                // With an empty section list, the header has no sections to show.
                override val sections = emptyList<Section>()
                override val title = "ArticleTitle"
                // The anonymous object is built again each time the lambda body runs, so
                // lastUpdate is reset to the time of that run.
                override val lastUpdate = Date()
                override val weatherLink = "weatherLink"
                // The author's picture URL and name are left empty.
                override val author = object : ArticleAuthor {
                    override val pictureUrl = ""
                    override val name = ""
                }

            },
            isExpandedScreen = false
        )
    }
}
