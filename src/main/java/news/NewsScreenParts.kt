/*
 * Holds the two parts of the news screen: a top bar and the paged list body. The bar takes its
 * back action from the caller. The body gets its view model from Hilt and leaves navigation to the
 * caller, which receives the tapped news id as an Int.
 */
package news

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.eldetra.component.news.ui.news.paginated_column.NewsPagingColumn
import com.zenvitix.marine.androidapp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.ui.news.NewsViewModelImpl

/** The news screen's top bar (news/ArticleScreen.kt): title, back arrow and the news partner's credit. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullScreenBox(onBackPressed: () -> Unit) {
    // Only the container, title and navigation-icon colours are overridden. The credit text
    // carries its own Color.White, so it does not depend on the bar's action colour, which keeps
    // its default.
    TopAppBar(
        title = { Text(stringResource(R.string.news_toolbar_title)) },
        navigationIcon = { IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") } },
        // a dark bar: the partner credit (lambda_2) is white
        colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
            containerColor = androidx.compose.ui.res.colorResource(R.color.bleu_marine),
            titleContentColor = Color.White, navigationIconContentColor = Color.White,
        ),
        // The partner credit, as ui/news/ComposableSingletonsNewsActivityKt's lambda_2 (internal there).
        actions = {
            Text(stringResource(R.string.news_with), Modifier.padding(end = 5.dp).align(Alignment.CenterVertically), Color.White, fontSize = 12.sp)
            Image(painterResource(R.drawable.ic_news_figaro_text), "", Modifier.height(24.dp).align(Alignment.CenterVertically))
            Spacer(Modifier.width(16.dp))
        }
    )
}

/** The news screen's content (news/ArticleScreen.kt): the paged news list; a tap gives the news id. */
@Composable
fun ArticleVoiceContent(navigateToArticle: (Int) -> Unit) {
    // hiltViewModel takes the nearest ViewModelStoreOwner of the composition, unlike
    // CompositionBox, which passes its fragment explicitly as the owner.
    val viewModel: NewsViewModelImpl = hiltViewModel()
    // No modifier is passed, so this list gets no Scaffold padding and its placement is left to
    // the caller's layout. The expanded flag is computed again from the current context each time
    // this function recomposes.
    NewsPagingColumn(
        isExpandedScreen = com.bumptech.glide.e_2.H(LocalContext.current),
        viewModel = viewModel,
        onArticleClicked = navigateToArticle
    )
}
