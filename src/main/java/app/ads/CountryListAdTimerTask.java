package app.ads;

import android.view.View;

import java.util.TimerTask;

import app.ui.DispatchRunnable;

/**
 * The role R8 merged into com.soltebex.sdk.appsfire.TimerTaskDispatcher as kind 4 (the hub waits in
 * src/pending): shortly after the country list's banner is shown, the header is swapped in while
 * the temporary image shows, and the banner row is added when the list is at its top (else it
 * waits for the scroll to reach the top).
 */
public final class CountryListAdTimerTask extends TimerTask {
    public final CountryListFragment fragment;

    public CountryListAdTimerTask(CountryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && fragment.headerImage.getVisibility() == View.VISIBLE) {
            fragment.getActivity().runOnUiThread(new DispatchRunnable(fragment, 25));
        }
        if (fragment.recyclerView.getChildCount() == 0 || fragment.recyclerView.getChildAt(0).getTop() == 0) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new FragmentUpdateTask(fragment, 2));
            }
        } else {
            fragment.headerPending = true;
        }
    }
}
