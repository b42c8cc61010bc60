package navdrawer;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * A navigation drawer's menu view (app.ui.ClickHandler2's kind 22): its presenter holder, the presenter that item
 * actions report to, and setCheckedItem, which marks an item chosen.
 */
public abstract class NavigationDrawerHost {
    public NavigationPresenterHolder presenter;
    public MenuPresenter itemListener;

    public abstract void setCheckedItem(MenuItemImpl item);
}
