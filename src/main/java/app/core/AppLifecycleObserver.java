package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenvitix.marine.androidapp.application.MeteoMarineApplication;
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

/**
 * Relaunches the splash screen when the app returns after a long stay in the background; onStop
 * records the time.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final MeteoMarineApplication application;

    public AppLifecycleObserver(MeteoMarineApplication application) {
        this.application = application;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Log.d("MeteoMarineApplication", "App comes to foreground");

        // Back after more than a minute in the background: show the splash screen again.
        if (application.startTime > 0 && (System.currentTimeMillis() - application.startTime) > (60 * 1000)) {
            // Reached only when the gap exceeds 60 * 1000 = 60000 ms; a gap of exactly 60000 ms
            // does not relaunch. A null baseActivity skips it.
            Context context = application.baseActivity;
            if (context != null) {
                Intent intent = new Intent(context.getApplicationContext(), SplashScreenActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_activity", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Log.d("MeteoMarineApplication", "App goes to background");
        // onStart compares against this; a startTime of 0 or less skips the relaunch check.
        application.startTime = System.currentTimeMillis();
    }
}
