package app.compare2;

import android.view.View;

/**
 * Shows one of the screen's ad views once its ad is shown (CompareSpotsFragment.onAdShown). Index 0
 * and 1 pick the spot banner and the first big ad view, and any other index shows the second.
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
                screen.spotAdsView.setVisibility(View.VISIBLE);
                return;
            case 1:
                screen.firstBigAdsView.setVisibility(View.VISIBLE);
                return;
            default:
                screen.secondBigAdsView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
