package app.article.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.editorial.ItemModel

/** The section slots of the article map screen (app.article.ui ArticleMapContent). */
object ArticleMapScreen {

    /**
     * The content of an ad item of the article's sections (ScreenContentLambda 12 hands it each ItemModel, which
     * carries no data of its own): like the screen's other ad slots (ScreenContentLambda 13/14) and the built
     * article screen's default adContent, it draws nothing.
     */
    @JvmField
    val itemContent: ComposableLambda = composableLambdaInstance(-1520345672, false) { _: ItemModel, _: Composer, _: Int -> }
}
