package app.ui;

import android.view.View;

import com.zenvitix.marine.androidapp.activities.TideActivity;

/**
 * The role R8 merged into app.ui.DispatchRunnable as kind 2 (the hub waits in src/pending): once
 * the tide screen's request has answered, its loading bar and text are hidden.
 */
public final class TideLoadingDoneTask implements Runnable {
    public final TideActivity activity;

    public TideLoadingDoneTask(TideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingProgressBar != null) {
            activity.loadingProgressBar.setVisibility(View.GONE);
            activity.loadingTextView.setVisibility(View.GONE);
        }
    }
}
