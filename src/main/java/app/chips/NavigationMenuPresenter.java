package app.chips;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** A navigation menu's presenter (app.ui.ClickHandler2's kind 15): its menu and the item list it shows. */
public abstract class NavigationMenuPresenter implements MenuPresenter {
    public MenuBuilder menu;
    public NavigationMenuSelection menuAdapter;
}
