package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

/**
 * Drawer-toggle delegate for an activity whose toolbar is not its action bar: the drawer arrow
 * becomes the toolbar's navigation icon and its description the navigation content description.
 * DrawerToggleListener uses it when it is given a toolbar.
 */
public final class ToolbarDrawerDelegate implements ActionBarDrawerToggle.Delegate {
    public final Toolbar toolbar;
    /** The navigation icon the toolbar had before the arrow replaced it. */
    public final Drawable defaultUpIndicator;
    /** The navigation description the toolbar had before the toggle changed it. */
    public final CharSequence defaultContentDescription;

    public ToolbarDrawerDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.defaultUpIndicator = toolbar.getNavigationIcon();
        this.defaultContentDescription = toolbar.getNavigationContentDescription();
    }

    @Override
    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        toolbar.setNavigationIcon(upDrawable);
        setActionBarDescription(contentDescRes);
    }

    /** 0 restores the description the toolbar had at first. */
    @Override
    public void setActionBarDescription(int contentDescRes) {
        if (contentDescRes == 0) {
            toolbar.setNavigationContentDescription(defaultContentDescription);
        } else {
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    @Override
    public Drawable getThemeUpIndicator() {
        return defaultUpIndicator;
    }

    @Override
    public Context getActionBarThemedContext() {
        return toolbar.getContext();
    }

    /** The toolbar always shows its navigation button. */
    @Override
    public boolean isNavigationVisible() {
        return true;
    }
}
