/*
 * Composable callback that draws one drawer entry. invoke takes the Composer and an ignored int,
 * then calls DrawerEntry with the stored modifier, icon, label and content description.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import app.helpers.ComposeHelpers;


import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ModifierInvoker implements Function2 {
    public final Modifier modifier;
    public final int icon;
    public final int label;
    public final int contentDescription;

    /**
     * The changed argument is not stored, and invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public ModifierInvoker(Modifier modifier, int icon, int label, int contentDescription, int changed) {
        this.modifier = modifier;
        this.icon = icon;
        this.label = label;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer, or the cast throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        int i = this.icon;
        Modifier modifier = this.modifier;
        int i2 = this.label;
        int i3 = this.contentDescription;
        // The argument order is modifier, icon, label, contentDescription. All three ints share a
        // type, so swapping them would compile and silently pass the wrong value.
        ComposeHelpers.DrawerEntry(modifier, i, i2, i3, composer, t);
        return Unit.INSTANCE;
    }
}
