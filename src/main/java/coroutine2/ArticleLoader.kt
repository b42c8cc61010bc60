/*
 * Loads an editorial article by id through the repository's service and maps it into an
 * EditorialArticle2. When nothing comes back, the missing id is reported to Crashlytics and the
 * caller gets null.
 */
package coroutine2

import app.continuation.UserRepository
import app.editorial.EditorialArticle2
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ArticleLoader(val repository: UserRepository) {

    /**
     * The title from the service becomes the summary, and lastUpdate becomes the date.
     */
    suspend fun loadArticle(id: Int): EditorialArticle2? {
        val article = repository.service.getEditorialArticle(id)

        return if (article != null) {
            EditorialArticle2(
                id = article.id,
                date = article.lastUpdate,
                _rubric = article.rubric,
                _sections = article.sections,
                pictureUrl = article.pictureUrl,
                summary = article.title,
                rawAuthor = article.author,
            )
        } else {
            // The throwable is created here and recorded without being thrown, so the coroutine
            // goes on normally.
            val throwable = Throwable("Article in error ID=[$id]")
            FirebaseCrashlytics.getInstance().recordException(throwable)
            null
        }
    }
}
