/*
 * No-argument callback that hands one fixed destination to onSelect, chosen by kind: kinds 0 to 3
 * pass a MenuIcons section, kind 4 passes the favorites home entry, and every other kind passes
 * the login entry.
 */
package app.ui.menu;

import app.list.entry.HomeEntryFavorites;
import app.list.entry.HomeEntryLogin;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnderstandNavigation implements Function0 {
    public final int kind;
    /**
     * Receives both MenuIcons values and home-entry objects, so its parameter type has to accept
     * both.
     */
    public final Function1 onSelect;

    public UnderstandNavigation(int i, Function1 function1) {
        this.kind = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(MenuIcons.MODEL);
                break;
            case 1:
                this.onSelect.invoke(MenuIcons.MAP_LEGEND);
                break;
            case 2:
                this.onSelect.invoke(MenuIcons.PICTO_LEGEND);
                break;
            case 3:
                this.onSelect.invoke(MenuIcons.GLOSSARY);
                break;
            case 4:
                this.onSelect.invoke(HomeEntryFavorites.INSTANCE);
                break;
            default:
                this.onSelect.invoke(HomeEntryLogin.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
