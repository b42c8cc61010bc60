package app.ui;

import app.ads.TideFragment;

/**
 * The role R8 merged into app.ui.DispatchRunnable as kind 26 (the hub waits in src/pending): clears
 * the tide filter's preset flag when the coefficient wheel already stood at the preset.
 */
public final class TideFilterFlagReset implements Runnable {
    public final TideFragment fragment;

    public TideFilterFlagReset(TideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.filterInitializedAndShown = false;
    }
}
