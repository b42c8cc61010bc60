/*
 * Holds four arguments for SearchScreens.ShowSearchLayer and replays that call when invoked as a
 * Function2 with a Composer and an Integer flags value. mode decides whether the call honors
 * skipping or always runs with fixed flags.
 */
package app.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.SearchMenuType;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class WrapperLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final SearchMenuType theme;
    public final Function3 content;
    public final ComposableLambda style;

    /**
     * This four-argument constructor sets mode 1, the skip-aware branch, while the five-argument
     * one sets mode 0.
     */
    public WrapperLambda(boolean enabled, SearchMenuType theme, Function3 content, ComposableLambda style) {
        this.mode = 1;
        this.enabled = enabled;
        this.theme = theme;
        this.content = content;
        this.style = style;
    }

    // The trailing int only selects this overload.
    public WrapperLambda(boolean enabled, SearchMenuType theme, Function3 content, ComposableLambda style, int i) {
        this.mode = 0;
        this.enabled = enabled;
        this.theme = theme;
        this.content = content;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 0 ignores the incoming flags and always calls with updateChangedFlags(1),
                // so it never skips.
                SearchScreens.ShowSearchLayer(this.enabled, this.theme, this.content, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Mode 1 skips only when bits 0 and 1 of the flags equal 2 and the composer is
                // skipping. For example, flags 2 skip, while flags 3 call through with flags 0.
                if (((intValue & 3) != 2 || !composer2.getSkipping())) {
                    SearchScreens.ShowSearchLayer(this.enabled, this.theme, this.content, this.style, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
