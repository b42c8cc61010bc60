package app.ui;

import android.view.View;

/**
 * Click listener bound to a target, its kind choosing what a click does. Kind 13: the toolbar's
 * navigation button opens or closes the start drawer of a DrawerToggleListener.
 */
public final class ViewClickLambda implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 13:
                ((DrawerToggleListener) target).toggleDrawer();
                break;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
