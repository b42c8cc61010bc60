/*
 * Restart lambda shared by two composables: kind 0 re-runs ComposeWidgets.textButton and kind 1
 * re-runs TextFields.labeledTextField, each with the arguments its constructor captured. Three
 * Object fields hold different types per kind, so each branch casts them back. The constructor
 * that was used fixes both kind and the stored types.
 */
package app.ui.widgets;

import kotlin.Unit;

import fields.TextFields;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import search.SearchFilter;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposeDelegate implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier for kind 0 and the String value for kind 1.
     */
    public final Object modifierOrValue;
    /**
     * Holds the Function0 click action for kind 0 and the SearchFilter for kind 1.
     */
    public final Object clickOrFilter;
    public final boolean enabled;
    public final String text;
    /**
     * Holds the ImageVector for kind 0 and the Function1 callback for kind 1.
     */
    public final Object iconOrCallback;
    public final int changed;
    public final int changed1;

    public ComposeDelegate(Modifier modifier, Function0 onClick, boolean enabled, String text, ImageVector icon, int changed, int changed1) {
        this.kind = 0;
        this.modifierOrValue = modifier;
        this.clickOrFilter = onClick;
        this.enabled = enabled;
        this.text = text;
        this.iconOrCallback = icon;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.modifierOrValue;
                Function0 onClick = (Function0) this.clickOrFilter;
                ImageVector icon = (ImageVector) this.iconOrCallback;
                Composer composer = (Composer) arg;
                ((Integer) flags).intValue();
                // changed | 1 sets the force bit so textButton recomposes instead of skipping; the
                // flags from Compose are read but not used.
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeWidgets.textButton(modifier, onClick, this.enabled, this.text, icon, composer, updated, this.changed1);
                break;
            }
            default: {
                // These casts succeed only for instances made by the kind 1 constructor; any kind
                // other than 0 lands here.
                String value = (String) this.modifierOrValue;
                SearchFilter filter = (SearchFilter) this.clickOrFilter;
                Function1 callback = (Function1) this.iconOrCallback;
                Composer composer = (Composer) arg;
                ((Integer) flags).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFields.labeledTextField(this.text, value, this.enabled, filter, callback, composer, updated, this.changed1);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 constructor; it keeps the same changed pair as kind 0, so both restart paths force
     * recomposition the same way.
     */
    public ComposeDelegate(String text, String value, boolean enabled, SearchFilter filter, Function1 callback, int changed, int changed1) {
        this.kind = 1;
        this.text = text;
        this.modifierOrValue = value;
        this.enabled = enabled;
        this.clickOrFilter = filter;
        this.iconOrCallback = callback;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
