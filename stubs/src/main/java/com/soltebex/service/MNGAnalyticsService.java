/* Stand-in for the BlueStack (MNG) ad engine's analytics service, which uploads the stored tracking events to the
 * ad server. That server can't be had: the service sends nothing; it marks itself running while started and stops at
 * once. */
package com.soltebex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MNGAnalyticsService extends Service {
    private static volatile boolean running;

    /** Whether a started service has not stopped yet. */
    public static boolean isRunning() {
        return running;
    }

    /** Forgets a start that failed, so the next event starts the service again. */
    public static void resetState() {
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
