package app.article.ui2;

/**
 * Common base of the article content pieces.
 */
public abstract class ContentBase {
}
