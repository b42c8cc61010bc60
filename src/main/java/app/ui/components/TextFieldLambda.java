/*
 * Replays a search bar call from stored values. The constructor captures a modifier, a label, an
 * enabled switch, two painters, a string value, a value-change callback, a click callback and
 * changed flags. invoke passes them in that order to UiHelpers.searchBar along with the supplied
 * composer. Every field is final, so a different string or callback reaches searchBar only through
 * a new instance.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui5.UiHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextFieldLambda implements Function2 {
    public final Modifier context;
    public final String label;
    public final boolean enabled;
    public final Painter leadingIcon;
    public final String value;
    public final Painter trailingIcon;
    public final Function1 onValueChange;
    public final Function0 onClick;
    /**
     * Private, unlike the other fields, and read only in invoke.
     */
    private final int changedFlags;

    public TextFieldLambda(Modifier context, String label, boolean enabled, Painter leadingIcon, String value, Painter trailingIcon, Function1 onValueChange, Function0 onClick, int changedFlags) {
        this.context = context;
        this.label = label;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.value = value;
        this.trailingIcon = trailingIcon;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Throws ClassCastException if changedObj is not an Integer, unlike the Number casts in
        // EmptyTextLambda.
        int intValue = ((Integer) changedObj).intValue();
        // The flags are the constructor's changedFlags with bit 0 set, whatever changedObj holds.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        UiHelpers.searchBar(this.context, this.label, this.enabled, this.leadingIcon, this.value, this.trailingIcon, this.onValueChange, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
