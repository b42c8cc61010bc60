package com.zenvitix.marine.androidapp.ui.article

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.eldetra.component.sections.data.model.section.SectionLocationsContent
import com.zenvitix.marine.androidapp.data.network.mappers.toArticle
import com.zenvitix.marine.androidapp.data.repositories.articles.ArticleRepository
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity
import com.zenvitix.marine.data.database.model.EntityType

/**
 * ArticleActivity's content: article [articleId], loaded through the activity's article loader, on the
 * ArticleViewModel screen (spinner, then the article). A linked article opens in a new ArticleActivity,
 * a linked location opens its bulletin, and up closes the activity.
 */
@Composable
fun ArticleScreen(articleId: Int, activity: ArticleActivity) {
    val viewModel = viewModel {
        ArticleViewModel(articleId, object : ArticleRepository {
            override suspend fun getEditorialArticles(articleId: Int) =
                activity.articleLoader.repository.service.delegate.getEditorialArticle(articleId).body()?.article?.toArticle()
        })
    }
    com.bumptech.glide.d_2.ArticleScreen(
        viewModel,
        com.bumptech.glide.e_2.H(activity),
        { id -> activity.startActivity(ArticleActivity.getIntent(activity, id as Int)) },
        { location ->
            location as SectionLocationsContent
            activity.startActivity(
                Intent(activity, BulletinActivity::class.java)
                    .putExtra("EXTRA_ENTITY_TYPE", EntityType.get(location.type.id).reference)
                    .putExtra("EXTRA_ENTITY_ID", location.id.toLong())
            )
        },
        { activity.finish() },
        { _, _ -> },
        currentComposer,
        0
    )
}
