/*
 * Deferred composable call that draws a titled item by kind: kind 0 draws a menu item, kind 1 a
 * confirm dialog, and any other kind a settings link. Each one is given the stored title and
 * callback.
 */
package app.ui.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.subscriptions.AccountScreenKt;
import app.ui.widgets.ComposeWidgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnderstandSectionContent implements Function2 {

    public final int kind;
    public final Function0 content;

    public final String title;

    /**
     * kind comes from the fourth argument, not the third.
     */
    public UnderstandSectionContent(String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Function0 function0;
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Every branch ignores the caller's change mask and passes a fixed value through
        // updateChangedFlags; the function0 local only holds content for the call.
        switch (this.kind) {
            case 0:
                function0 = this.content;
                MenuScreenKt.menuItem(this.title, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                function0 = this.content;
                ComposeWidgets.confirmDialog(this.title, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                function0 = this.content;
                AccountScreenKt.settingsLink(this.title, function0, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
