package app.tracking

import com.zenvitix.marine.data.network.models.editorial.article.EditorialArticleAuthor

/**
 * The author of an editorial article as the display model keeps it: the network author, which may
 * be null, held unchanged.
 */
class AdIdTracker(val author: EditorialArticleAuthor?)
