/*
 * Holds a composable lambda that calls ArticleHeaderTitle with an inline author, the current time
 * as lastUpdate and a long fixed title.
 */
package com.eldetra.component.article.ui.article.components

import androidx.compose.runtime.Composable
import com.eldetra.component.article.data.model.article.ArticleAuthor
import java.util.Date

object ArticleHeaderTitleSingletons {

    /**
     * Date() is evaluated each time this body runs, so the shown update time follows the moment of
     * composition.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ArticleHeaderTitle(
            author = object : ArticleAuthor {
                override val pictureUrl =
                    "https://cdn.example/team/author_small.png"
                override val name: String = "Jeanne DURAND"
            },
            lastUpdate = Date(),
            title = "Portofino, perle de la Ligurie, vous attend sous le soleil la semaine prochaine"
        )
    }
}
