package app.ads;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenvitix.marine.androidapp.activities.TideActivity;

/**
 * The role R8 merged into app.ui.ClickHandler2 as kind 9 (the hub waits in src/pending): the tide
 * filter dialog's cancel button closes the dialog, resets the activity's filter (any type, any
 * condition, coefficient position 100), applies it and tells the other pages.
 */
public final class TideFilterCancelListener implements View.OnClickListener {
    public final TideFragment tideFragment;

    public TideFilterCancelListener(TideFragment tideFragment) {
        this.tideFragment = tideFragment;
    }

    @Override
    public void onClick(View view) {
        tideFragment.filterDialog.dismiss();
        tideFragment.filterDialog = null;
        TideActivity tideActivity = tideFragment.getTideActivity();
        if (tideActivity != null) {
            tideActivity.currentPage = 0;
            tideActivity.scrollState = 0;
            tideActivity.scrollDuration = 100;
        }
        tideFragment.applyFilterSelection(tideActivity);
        Intent intent = new Intent();
        intent.setAction("filer_values_changed");
        LocalBroadcastManager.getInstance(tideFragment.getActivity()).sendBroadcast(intent);
        tideFragment.filterState = true;
    }
}
