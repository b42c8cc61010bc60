/*
 * Wraps a single text string as a ContentBase variant.
 */
package app.article.ui2;

public final class TextContent extends ContentBase {
    public final String text;

    public TextContent(String text) {
        this.text = text;
    }
}
