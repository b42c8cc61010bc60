/*
 * Holds the arguments of a home-sections layout call as a two-argument function. invoke receives a
 * Composer and an Integer, then calls HomeSectionsLayoutKt.renderTopAlignedSections when mode is 0
 * and renderAlignedSections for any other mode. Both branches pass the same captured modifier,
 * list, callbacks and content lambda, with changed flags derived from the stored flags.
 */
package app.home.sections;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;


import kotlin.Unit;

public final class ComposeLambdaWrapper implements Function2 {
    public final int mode;
    public final Modifier layout;
    public final List items;
    public final Function1 onClick;
    public final ComposableLambda handler;
    public final Function1 onChange;
    public final int flags;

    /**
     * Parameter order differs from field order: padding becomes flags, and the last parameter,
     * type, becomes mode.
     */
    public ComposeLambdaWrapper(final Modifier style, final List state, final Function1 onClickCb, final ComposableLambda content, final Function1 onAction, final int padding, final int type) {
        this.mode = type;
        this.layout = style;
        this.items = state;
        this.onClick = onClickCb;
        this.handler = content;
        this.onChange = onAction;
        this.flags = padding;
    }

    @Override
    public final Object invoke(final Object composer, final Object value) {
        switch (this.mode) {
            case 0:
                Composer currentComposer = (Composer) composer;
                ((Integer) value).getClass();
                // Sets the lowest bit of the stored flags before
                // RecomposeScopeImplKt.updateChangedFlags adjusts them; for example, flags 6
                // becomes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeSectionsLayoutKt.renderTopAlignedSections(this.layout, this.items, this.onClick, (kotlin.jvm.functions.Function3) this.handler, this.onChange, currentComposer, changed);
                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composer;
                ((Integer) value).getClass();
                int otherChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeSectionsLayoutKt.renderAlignedSections(this.layout, this.items, this.onClick, (kotlin.jvm.functions.Function3) this.handler, this.onChange, otherComposer, otherChanged);
                return Unit.INSTANCE;
        }
    }
}
