package app.ui;

import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenvitix.marine.androidapp.activities.HomeActivity;
import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

/**
 * Keeps the drawer arrow in step with the start drawer. It also swaps the toggle description
 * between openRes and closedRes.
 */
public final class DrawerToggleListener implements d6.b_2 {
    public final m.a_2 arrowDrawable;
    public final DrawerLayout drawerLayout;
    public final k.c_2 drawerToggle;
    public final int openRes;
    public final int closedRes;
    public boolean indicatorShown = false;

    public DrawerToggleListener(HomeActivity homeActivity, DrawerLayout drawerLayout, CenterTitleToolbar toolbar, int openRes, int closedRes) {
        super();
        this.drawerLayout = drawerLayout;
        this.openRes = openRes;
        this.closedRes = closedRes;
        // With a toolbar, clicks on its navigation icon are routed to this listener. Without one,
        // the activity's delegate is used and no click listener is set here.
        if (toolbar != null) {
            this.drawerToggle = new af.d_2(toolbar);
            toolbar.setNavigationOnClickListener(new ViewClickLambda(this, 13));
        } else {
            this.drawerToggle = homeActivity.getDrawerToggleDelegate();
        }
        this.arrowDrawable = new m.a_2(this.drawerToggle.d());
        this.drawerToggle.l();
    }

    // Drawer slide callback
    @Override
    public final void a(float offset) {
        // The offset is clamped to 0..1, e.g. 1.3 becomes 1.0 and -0.2 becomes 0.0.
        setArrowProgress(Math.min(1.0f, Math.max(0.0f, offset)));
    }

    // Drawer opened callback
    @Override
    public final void b(View view) {
        setArrowProgress(1.0f);
        // While the drawer is open the description is closedRes, and while it is closed it is
        // openRes.
        final int desc = this.closedRes;
        this.drawerToggle.m(desc);
    }

    // Drawer closed callback
    @Override
    public final void c(View view) {
        setArrowProgress(0.0f);
        final int desc = this.openRes;
        this.drawerToggle.m(desc);
    }

    public final void setArrowProgress(float progress) {
        final m.a_2 arrowDrawable = this.arrowDrawable;
        // Flag i changes only at exactly 1 or 0, and the drawable is invalidated only when that
        // flag flips. Fractional progress leaves the flag as it is.
        if (progress == 1.0f) {
            if (!arrowDrawable.i) {
                arrowDrawable.i = true;
                arrowDrawable.invalidateSelf();
            }
        }
        else if (progress == 0.0f && arrowDrawable.i) {
            arrowDrawable.i = false;
            arrowDrawable.invalidateSelf();
        }
        arrowDrawable.b(progress);
    }

    public final void syncState() {
        final DrawerLayout drawerLayout = this.drawerLayout;
        // 8388611 is Gravity.START, so only the start-side drawer is checked.
        final View drawerView = drawerLayout.d(8388611);
        final boolean open = drawerView != null && DrawerLayout.l(drawerView);
        if (open) {
            this.setArrowProgress(1.0f);
        }
        else {
            this.setArrowProgress(0.0f);
        }
        final View drawerView2 = drawerLayout.d(8388611);
        final int desc = (drawerView2 != null && DrawerLayout.l(drawerView2)) ? this.closedRes : this.openRes;
        final k.c_2 drawerToggle2 = this.drawerToggle;
        // The warning is logged at most once per listener instance.
        if (!this.indicatorShown && !drawerToggle2.h()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.indicatorShown = true;
        }
        drawerToggle2.k(this.arrowDrawable, desc);
    }

    public final void toggleDrawer() {
        final DrawerLayout drawerLayout = this.drawerLayout;
        final int lockMode = drawerLayout.f(8388611);
        final View drawerView = drawerLayout.d(8388611);
        // The drawer is closed when open unless lockMode is 2, and opened otherwise unless
        // lockMode is 1. With no start drawer, either path throws IllegalArgumentException.
        if ((drawerView != null && DrawerLayout.n(drawerView)) && lockMode != 2) {
            final View drawerView2 = drawerLayout.d(8388611);
            if (drawerView2 != null) {
                drawerLayout.b(drawerView2, true);
            }
            else {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
            }
        }
        else if (lockMode != 1) {
            final View drawerView3 = drawerLayout.d(8388611);
            if (drawerView3 != null) {
                drawerLayout.o(drawerView3);
            }
            else {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
            }
        }
    }
}
