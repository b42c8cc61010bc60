/*
 * Keeps one accelerometer listener per process, created lazily under the class lock. Each event
 * becomes a g-force magnitude, and lastShake throttles how often a shake is logged.
 */
package com.soltebex.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The shake debugger's accelerometer listener, one per process: a shake (acceleration above 2.7 g) at most once a
 * second logs the SDK's debug state.
 */
public final class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_G = 2.7f;
    private static final long MIN_INTERVAL_MS = 1000L;
    private static ShakeDetector instance;

    private final Context context;
    private long lastShake;

    private ShakeDetector(Context context) {
        // The application context is kept when there is one, so the singleton does not hold on to
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used; later calls get the same instance.
     */
    public static synchronized ShakeDetector getInstance(Context context) {
        if (instance == null) {
            instance = new ShakeDetector(context);
        }
        return instance;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Dividing by Earth's gravity gives each axis in g. For example, (20, 20, 9.81) m/s² gives
        // about 2.04, 2.04 and 1.0 g, a magnitude near 3.05, which is above 2.7.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_G) {
            long now = System.currentTimeMillis();
            // Shakes less than 1000 ms after the last logged one are dropped; lastShake starts at
            // 0, so the first shake is logged.
            if (now - lastShake < MIN_INTERVAL_MS) {
                return;
            }
            lastShake = now;
            MNGDebugLog.d("SolteBexFactory", "Shake detected in " + context.getPackageName());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
