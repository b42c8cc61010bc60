/*
 * Keeps a drawer-arrow icon and its accessibility description in step with the start drawer of a
 * DrawerLayout. The layout's listener callbacks feed slide offsets and open or closed states into
 * setArrowProgress. syncState reads the layout directly and installs the arrow through the
 * delegate chosen at construction. toggleDrawer opens or closes the start drawer, subject to its
 * lock mode. syncState is the only path that installs the arrow as the up indicator; the callbacks
 * only change its progress and the description.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

public final class DrawerToggleListener implements DrawerLayout.DrawerListener {
    /**
     * Drawable whose progress runs from 0 when closed to 1 when open; it is only shown after
     * syncState hands it to the delegate.
     */
    public final DrawerArrowDrawable arrowDrawable;
    public final DrawerLayout drawerLayout;
    /**
     * Toolbar-backed delegate when a toolbar is given, otherwise the activity's own delegate;
     * every indicator and description update goes through it.
     */
    public final ActionBarDrawerToggle.Delegate drawerToggle;
    /**
     * String resources for the description: openRes is set while the drawer is closed and
     * closedRes while it is open, so the description names the action the icon performs.
     */
    public final int openRes;
    public final int closedRes;
    /**
     * Set after the missing-navigation-icon warning is logged, so syncState warns at most once per
     * listener.
     */
    public boolean indicatorShown = false;

    public DrawerToggleListener(HomeActivity homeActivity, DrawerLayout drawerLayout, CenterTitleToolbar toolbar, int openRes, int closedRes) {
        super();
        this.drawerLayout = drawerLayout;
        this.openRes = openRes;
        this.closedRes = closedRes;
        if (toolbar != null) {
            this.drawerToggle = new ToolbarDrawerDelegate(toolbar);
            // With a toolbar, navigation clicks are routed to a ViewClickLambda that holds this
            // listener.
            toolbar.setNavigationOnClickListener(new ViewClickLambda(this, 13));
        } else {
            this.drawerToggle = homeActivity.getDrawerToggleDelegate();
        }
        this.arrowDrawable = new DrawerArrowDrawable(this.drawerToggle.getActionBarThemedContext());
        this.drawerToggle.getThemeUpIndicator();
    }

    // Drawer slide callback
    @Override
    public final void onDrawerSlide(View drawerView, float offset) {
        // Offsets are clamped to 0..1 first, e.g. an overshoot of 1.05 becomes 1.0, which also
        // sets the mirror.
        setArrowProgress(Math.min(1.0f, Math.max(0.0f, offset)));
    }

    // Drawer opened callback
    @Override
    public final void onDrawerOpened(View view) {
        setArrowProgress(1.0f);
        final int desc = this.closedRes;
        this.drawerToggle.setActionBarDescription(desc);
    }

    // Drawer closed callback
    @Override
    public final void onDrawerClosed(View view) {
        setArrowProgress(0.0f);
        final int desc = this.openRes;
        this.drawerToggle.setActionBarDescription(desc);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    public final void setArrowProgress(float progress) {
        final DrawerArrowDrawable arrowDrawable = this.arrowDrawable;
        // The vertical mirror changes only at exactly 1 or 0, and the drawable is invalidated only
        // when it flips. Fractional progress leaves it as it is.
        if (progress == 1.0f) {
            arrowDrawable.setVerticalMirror(true);
        }
        else if (progress == 0.0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(progress);
    }

    public final void syncState() {
        final DrawerLayout drawerLayout = this.drawerLayout;
        // Only the start-side drawer is checked.
        final boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (open) {
            this.setArrowProgress(1.0f);
        }
        else {
            this.setArrowProgress(0.0f);
        }
        // The open state is read again rather than reusing open; both reads give the same answer
        // unless the layout changes in between.
        final int desc = drawerLayout.isDrawerOpen(GravityCompat.START) ? this.closedRes : this.openRes;
        final ActionBarDrawerToggle.Delegate drawerToggle2 = this.drawerToggle;
        if (!this.indicatorShown && !drawerToggle2.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.indicatorShown = true;
        }
        // Installs the arrow with the description for the current state, e.g. an open drawer gets
        // closedRes.
        drawerToggle2.setActionBarUpIndicator(this.arrowDrawable, desc);
    }

    public final void toggleDrawer() {
        final DrawerLayout drawerLayout = this.drawerLayout;
        final int lockMode = drawerLayout.getDrawerLockMode(GravityCompat.START);
        // The drawer is closed when open unless locked open, and opened otherwise unless
        // locked closed. With no start drawer, either path throws IllegalArgumentException.
        if (drawerLayout.isDrawerVisible(GravityCompat.START) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(GravityCompat.START, true);
        }
        else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
