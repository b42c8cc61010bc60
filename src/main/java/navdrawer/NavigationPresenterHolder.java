package navdrawer;

import androidx.appcompat.view.menu.MenuBuilder;

/** The presenter side of a navigation drawer (app.ui.ClickHandler2's kind 22): the menu its items belong to. */
public class NavigationPresenterHolder {
    public MenuBuilder menu;
}
