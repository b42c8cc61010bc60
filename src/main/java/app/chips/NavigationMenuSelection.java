package app.chips;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * The item list of a navigation menu (app.ui.ClickHandler2's kind 15): [updateSuspended] holds its updates while an
 * item's action runs, and setCheckedItem marks the item chosen.
 */
public abstract class NavigationMenuSelection {
    public boolean updateSuspended;

    public abstract void setCheckedItem(MenuItemImpl item);
}
