/*
 * Shows the news section inside a fragment. The app theme wraps a Scaffold, and the Scaffold's
 * inner padding goes to the paged news list so the list stays inside the content area. The list's
 * view model is scoped to the given fragment, so it lives as long as that fragment's view-model
 * store. A tap starts the article screen from the fragment.
 */
package news

import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.e_2
import com.eldetra.component.news.ui.news.paginated_column.NewsPagingColumn
import com.zenvitix.marine.androidapp.ui.news.NewsViewModelImpl
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

/**
 * The news section's content: the paged news list in the app theme, wide rows on tablets. A tapped
 * news opens ArticleActivity with its id as EXTRA_ARTICLE_ID.
 */
@Composable
fun CompositionBox(fragment: HiltComposeFragment) {
    // The same composition context gives both the expanded-screen flag and the context of the
    // article Intent.
    val context = LocalContext.current
    val isTablet = e_2.H(context)
    MeteoMarineTheme {
        Scaffold { padding ->
            NewsPagingColumn(
                modifier = Modifier.padding(padding),
                isExpandedScreen = isTablet,
                viewModel = viewModel<NewsViewModelImpl>(viewModelStoreOwner = fragment),
                onArticleClicked = { articleId ->
                    fragment.startActivity(
                        Intent(context, ArticleActivity::class.java)
                            .putExtra("EXTRA_ARTICLE_ID", articleId)
                    )
                }
            )
        }
    }
}
