/*
 * Builds a Scaffold that passes the back callback to its top bar and the article-navigation
 * callback to its content.
 */
package news

import androidx.compose.runtime.Composable
import androidx.compose.material3.Scaffold

@Composable
fun Article(
    onBackPressed: () -> Unit,
    navigateToArticle: (Int) -> Unit
) = Scaffold(
    topBar = { FullScreenBox(onBackPressed) },
    content = { ArticleVoiceContent(navigateToArticle) }
)
