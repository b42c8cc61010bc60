package app.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/** The news blocks of the bulletin screen, for callers that pass their Composer explicitly. */
object NewsComponents {

    /** The bulletin's news articles ([ArticleUiModel]s), a title and summary each; a tap reports the article to [onClick]. */
    @JvmStatic
    fun newsList(items: List<*>, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST") val click = onClick as Function1<Any?, Any?>
        composer.startReplaceGroup(1780514402)
        composer.invokeComposable {
            Column(Modifier.fillMaxWidth()) {
                for (item in items.filterIsInstance<ArticleUiModel>()) {
                    Column(Modifier.fillMaxWidth().clickable { click.invoke(item) }.padding(16.dp, 8.dp)) {
                        Text(item.title, style = MaterialTheme.typography.titleSmall)
                        item.summary?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 2) }
                    }
                    HorizontalDivider()
                }
            }
        }
        composer.endReplaceGroup()
    }
}
