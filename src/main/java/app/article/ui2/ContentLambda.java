/*
 * Re-invokes one of two composables with the arguments it captured, acting as a Compose
 * two-argument function. Mode 0 forwards to ProfileDeleteScreenKt.DeleteConfirmationDialog and
 * mode 1 to StyledText.showText. The fields first and second are stored as Object and cast back
 * according to mode, so each constructor must store the types its mode expects.
 */
package app.article.ui2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.text.StyledText;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final boolean expanded;
    /**
     * Holds a Function1 in mode 0 and a String in mode 1; second holds a Function0 or a Painter to
     * match.
     */
    public final Object first;
    public final Object second;
    // 0 runs the dialog content, 1 the styled text content
    public final int mode;
    public final int changed;
    public final boolean showHeader;
    public final Modifier theme;

    public ContentLambda(Modifier modifier, boolean showHeader, boolean expanded, Function1 function1, Function0 function0, int changed) {
        this.mode = 0;
        this.theme = modifier;
        this.showHeader = showHeader;
        this.expanded = expanded;
        this.first = function1;
        this.second = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // Sets bit 0 on the captured flags before passing them on; for changed = 6 the
                // dialog receives updateChangedFlags(7).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileDeleteScreenKt.DeleteConfirmationDialog(this.theme, this.showHeader, this.expanded, (Function1) this.first, (Function0) this.second, composer, flags, 0);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The booleans go in as showHeader then expanded, the same order both constructors
                // store them.
                StyledText.showText(this.theme, (String) this.first, (Painter) this.second, this.showHeader, this.expanded, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets mode 1, so invoke casts first to String and second to Painter.
     */
    public ContentLambda(Modifier modifier, String str, Painter contentSlotHolder, boolean showHeader, boolean expanded, int changed) {
        this.mode = 1;
        this.theme = modifier;
        this.first = str;
        this.second = contentSlotHolder;
        this.showHeader = showHeader;
        this.expanded = expanded;
        this.changed = changed;
    }
}
