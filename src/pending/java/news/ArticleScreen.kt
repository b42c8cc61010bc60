package news

import androidx.compose.runtime.Composable
import app.ui4.ScaffoldHost

/**
 * The top bar gets the back callback and the content gets the article navigation callback.
 */
@Composable
fun Article(
    onBackPressed: () -> Unit,
    navigateToArticle: (UiState) -> Unit
) = ScaffoldHost(
    topBar = { FullScreenBox(onBackPressed) },
    content = { ArticleVoiceContent(navigateToArticle) }
)
