package app.ads;

import android.view.View;

/**
 * The role R8 merged into app.ui.DispatchRunnable as kind 25 (the hub waits in src/pending): once a
 * banner is shown on the country list, the temporary header image gives way to the list header.
 */
public final class CountryHeaderSwapTask implements Runnable {
    public final CountryListFragment fragment;

    public CountryHeaderSwapTask(CountryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.headerImage.setVisibility(View.GONE);
        fragment.headerView.setVisibility(View.VISIBLE);
    }
}
