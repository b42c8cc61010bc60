package app.ui;

import android.view.View;

import com.zenvitix.marine.androidapp.activities.PelneTroActivity;

/**
 * The toolbar's back arrow of PelneTroActivity: the role R8 merged into app.ui.ViewClickListener as
 * mode 1 (that hub waits in src/pending); a click closes the activity.
 */
public final class PelneTroBackClickListener implements View.OnClickListener {
    public final PelneTroActivity activity;

    public PelneTroBackClickListener(PelneTroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
