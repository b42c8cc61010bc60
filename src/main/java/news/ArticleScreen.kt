package news

import androidx.compose.runtime.Composable
import androidx.compose.material3.Scaffold as ScaffoldHost

/**
 * The top bar gets the back callback and the content gets the article navigation callback.
 */
@Composable
fun Article(
    onBackPressed: () -> Unit,
    navigateToArticle: (Int) -> Unit
) = ScaffoldHost(
    topBar = { FullScreenBox(onBackPressed) },
    content = { ArticleVoiceContent(navigateToArticle) }
)
