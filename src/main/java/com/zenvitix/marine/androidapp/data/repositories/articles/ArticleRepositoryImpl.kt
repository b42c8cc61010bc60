/*
 * Fetches one editorial article over the network and maps it into the article component's model,
 * turning every failure into null. An I/O failure returns null without any report, while an
 * unsuccessful response or a missing body is also recorded in Crashlytics with the article id.
 */
package com.zenvitix.marine.androidapp.data.repositories.articles

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvitix.marine.androidapp.data.network.mappers.toArticle
import com.zenvitix.marine.data.network.McmApi
import com.eldetra.component.article.data.model.article.Article
import java.io.IOException
import javax.inject.Inject

class ArticleRepositoryImpl @Inject constructor(
    private val api: McmApi
) : ArticleRepository {
    override suspend fun getEditorialArticles(articleId: Int): Article? {
        val response = try {
            api.getEditorialArticles(articleId)
        } catch (e: IOException) {
            return null
        }
        val body = response.body()
        // A successful response whose body carries no article still yields null, but with no
        // Crashlytics report.
        return if (response.isSuccessful && body != null) {
            body.article?.toArticle()
        } else {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Article in error ID=[$articleId]"))
            null
        }
    }
}
