package com.soltebex.sdk.perf.view;

import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a countdown view's close icon on a background thread. Loaded or not, the view then
 * shows its icon (or the drawn cross); after a load it is redrawn on its handler's thread.
 */
public final class CloseIconLoader implements Runnable {
    public final CountdownCircleView view;
    public final String iconSource;

    public CloseIconLoader(CountdownCircleView view, String iconSource) {
        this.view = view;
        this.iconSource = iconSource;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(iconSource).openConnection());
            connection.setDoInput(true);
            connection.connect();
            view.closeIcon = BitmapFactory.decodeStream(connection.getInputStream());
            view.iconMode = true;
            view.handler.post(() -> {
                view.invalidate();
                view.handler = null;
            });
        } catch (IOException ignored) {
            view.iconMode = true;
        }
    }
}
