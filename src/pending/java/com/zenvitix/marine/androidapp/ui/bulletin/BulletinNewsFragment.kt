package com.zenvitix.marine.androidapp.ui.bulletin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.androidapp.ui.theme.MeteoMarineTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BulletinNewsFragment : Hilt_BulletinNewsFragment() {


    companion object {
        fun newInstance() = BulletinNewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it survives detaching from
            // the window and is disposed only when the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MeteoMarineTheme {
                    // Inside apply, context is the ComposeView's context, so the article activity
                    // is started from the view.
                    NewsBulletin(

                        openArticle = { articleId ->
                            context.startActivity(ArticleActivity.getIntent(this.context, articleId))
                        }
                    )
                }
            }
        }


    }



}
