package com.zenvitix.marine.androidapp.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zenvitix.marine.androidapp.fragments.AbstractFragment
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme
import news.Article

/**
 * The news list as a fragment of the Hilt-era graph (NewsFragment_GeneratedInjector names it): the list NewsActivity
 * shows; back leaves the screen and an item opens its article.
 */
class NewsFragment : AbstractFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MeteoMarineTheme {
                    Article(
                        onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        navigateToArticle = { articleId -> startActivity(ArticleActivity.getIntent(requireContext(), articleId)) }
                    )
                }
            }
        }
}
