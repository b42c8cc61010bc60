/*
 * Read-only author data, where the name is nullable and the picture URL is not.
 */
package com.eldetra.component.article.data.model.article

interface ArticleAuthor {
    val name: String?
    val pictureUrl: String
}
