package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The role R8 merged into com.soltebex.sdk.appsfire.ActionReceiver as kind 5 (the hub waits in
 * src/pending): a tide page hears that the filter changed. The page that sent the broadcast only
 * clears its flag; the others apply the activity's filter and drop their dialog.
 */
public final class TideFilterReceiver extends BroadcastReceiver {
    public final TideFragment fragment;

    public TideFilterReceiver(TideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!fragment.filterState) {
            fragment.applyFilterSelection(fragment.getTideActivity());
            fragment.filterDialog = null;
        } else {
            fragment.filterState = false;
        }
    }
}
