package app.compare2;

import android.view.View;

/**
 * Shows one spot's loader. Index 0 and 1 pick the first two loaders, and any other index shows the
 * third.
 */
public final class VisibilityRunnable implements Runnable {
    public final int index;
    public final CompareSpotsFragment screen;

    public VisibilityRunnable(CompareSpotsFragment screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                screen.spotOneLoader.setVisibility(View.VISIBLE);
                return;
            case 1:
                screen.spotTwoLoader.setVisibility(View.VISIBLE);
                return;
            default:
                screen.spotThreeLoader.setVisibility(View.VISIBLE);
                return;
        }
    }
}
