package app.ui.content;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content slot that a theme hands to CompositionLocalProvider: it runs the wrapped content on the
 * provider's Composer (kind 8: the article theme's content, app.article.ArticleContentLambda; 9 and 11:
 * the sections typography's and the map theme's content). Skipped when nothing changed.
 */
public final class SlotLambda implements Function2<Composer, Integer, Unit> {
    public final Function2 content;
    public final int kind;

    public SlotLambda(Function2 content, int kind, byte unused) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
