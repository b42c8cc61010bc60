package app.ui.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * One entry of a ContextMenuState: draws its item with the menu's colours, resolving the label
 * first (a blank label is an error), with the optional leading icon and the click action.
 */
public final class MenuItemEntry implements Function3<ContextMenuColors, Composer, Integer, Unit> {
    public final Function2 label;
    /** The menu this entry was added to. */
    public final ContextMenuState menu;
    public final Function3 icon;
    public final Function0 onClick;

    public MenuItemEntry(Function2 label, ContextMenuState menu, Function3 icon, Function0 onClick) {
        this.label = label;
        this.menu = menu;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(ContextMenuColors colors, Composer composer, Integer changed) {
        String resolvedLabel = (String) label.invoke(composer, 0);
        if (StringsKt.isBlank(resolvedLabel)) {
            throw new IllegalStateException("Label must not be blank");
        }
        ContextMenuItemRenderer.render(resolvedLabel, true, colors, Modifier.Companion, icon, onClick, composer, 0);
        return Unit.INSTANCE;
    }
}
