/*
 * Recomposition restart lambda for ComposeWidgets.credentialsCard. It keeps the ten values of one
 * call and, when Compose invokes it with a Composer, calls credentialsCard again with them,
 * casting the stored ComposableLambda to Function3 for that parameter.
 */
package app.ui.widgets;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements Function2 {
    public final int changed;
    public final int changed1;
    public final boolean isLoading;
    public final Function2 leadingIcon;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function3 onLongClick;
    public final ComposableLambda text;
    public final boolean textAlign;
    public final String textStyle;

    public ComposableInvoker(Modifier modifier, String str, boolean z, boolean z2, Function2 function2, Function0 function0, Function3 function3, ComposableLambda composableLambda, int changed, int changed1) {
        this.modifier = modifier;
        this.textStyle = str;
        this.isLoading = z;
        this.textAlign = z2;
        this.leadingIcon = function2;
        this.onClick = function0;
        this.onLongClick = function3;
        this.text = composableLambda;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        ((Integer) flags).intValue();
        // changed | 1 sets bit 0, which Compose reads as a forced recomposition, so
        // credentialsCard runs its body instead of skipping. changed1 is passed through as it is,
        // and the incoming flags are ignored.
        ComposeWidgets.credentialsCard(this.modifier, this.textStyle, this.isLoading, this.textAlign, this.leadingIcon, this.onClick, this.onLongClick, (Function3) this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
