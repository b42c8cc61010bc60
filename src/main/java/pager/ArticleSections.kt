package pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.UiHelper
import app.compose.invokeComposable
import app.editorial.AdSection
import app.editorial.PictogramSection
import app.editorial.WeatherSection

/**
 * The sections of an article's body over the display sections (app.article.ui.ScreenContent kind 0; the other
 * version of the built SectionsView), stacked from the top in list order: pictograms (UiHelper.ItemGrid, 12 a row
 * when [expanded]), weather (glide c_2.WeatherSectionCard) and ads ([adContent] with the section's item). The
 * other display sections (paragraphs, prices, media, rating, contacts, locations, articles) have no renderer over
 * these models in the tree and draw nothing; so the click callbacks and [itemContent] are not called here.
 */
@Suppress("UNUSED_PARAMETER")
fun ArticleSections(
    modifier: Modifier,
    sections: List<*>,
    expanded: Boolean,
    onArticleClicked: Function1<*, *>,
    onLocationClicked: Function1<*, *>,
    onFirst: Function0<*>,
    onSecond: Function2<*, *, *>,
    onThird: Function1<*, *>,
    adContent: Function3<*, *, *, *>,
    itemContent: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) = composer.invokeComposable {
    @Suppress("UNCHECKED_CAST")
    val ad = adContent as Function3<Any?, Composer, Int, Unit>
    Column(modifier, Arrangement.Top, Alignment.Start) {
        for (section in sections) {
            when (section) {
                is PictogramSection -> UiHelper.ItemGrid(Modifier, section, expanded, currentComposer, 0)
                is WeatherSection -> com.bumptech.glide.c_2.WeatherSectionCard(Modifier, section, currentComposer, 0)
                is AdSection -> ad(section.content, currentComposer, 0)
            }
        }
    }
}
