/*
 * Runs one of the forecast screen's failure displays, picked by kind. Kind 0 shows the
 * no-connection view through the host. Kind 1 and all other kinds show the error_data_load
 * message, then hide the content fragment's loading progress bar and loading text when present.
 */
package app.ui;

import android.view.View;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity;

import app.ads.SemaphoreForecastFragment;

public final class SemaphoreViewRunnable implements Runnable {
    public final int kind;
    public final SemaphoreForecastActivity host;

    public SemaphoreViewRunnable(SemaphoreForecastActivity semaphoreForecastActivity, int kind) {
        this.kind = kind;
        this.host = semaphoreForecastActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The no-connection view is looked up by id each time this runs.
                this.host.showViewOnUiThread(this.host.findViewById(R.id.no_connexion_view));
                return;
            case 1:
                this.host.showLoadingError(this.host.getString(R.string.error_data_load));
                SemaphoreForecastFragment semaphoreForecastFragment = this.host.contentFragment;
                // If the fragment or its progress bar is null, nothing is hidden, but the error
                // message has already been shown.
                if (semaphoreForecastFragment != null) {
                    View progressBar = semaphoreForecastFragment.loadingProgressBar;
                    if (progressBar != null) {
                        // The hidden views take no layout space.
                        progressBar.setVisibility(View.GONE);
                        // The loading text is hidden only when the progress bar exists, and is not
                        // null-checked itself.
                        semaphoreForecastFragment.loadingTextView.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                this.host.showLoadingError(this.host.getString(R.string.error_data_load));
                SemaphoreForecastFragment forecastFragment = this.host.contentFragment;
                if (forecastFragment != null) {
                    View loadingView = forecastFragment.loadingProgressBar;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        forecastFragment.loadingTextView.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
