package com.zenvitix.marine.androidapp.listener;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.zenvitix.marine.androidapp.fragments.TouchableMapFragment;
import com.zenvitix.marine.androidapp.views.TouchableWrapper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The state of a map for the older spot map (activities/SpotMapActivity): a finger down or up on the map fragment
 * (onMapTouched, onMapReleased), the camera starting to move (onMapUnsettled) and the camera still for
 * SETTLE_DELAY ms (onMapSettled, on the UI thread).
 */
public abstract class MapStateListener {

    private static final long SETTLE_DELAY = 500L;

    private final Activity mActivity;
    private Timer mTimer;
    private boolean mSettled = true;

    public MapStateListener(GoogleMap map, TouchableMapFragment fragment, Activity activity) {
        mActivity = activity;
        map.setOnCameraChangeListener(position -> cameraChanged());
        fragment.container.setTouchListener(new TouchableWrapper.OnTouchListener() {
            @Override
            public void onTouch() {
                onMapTouched();
            }

            @Override
            public void onRelease() {
                onMapReleased();
            }
        });
    }

    private void cameraChanged() {
        if (mSettled) {
            mSettled = false;
            onMapUnsettled();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mActivity.runOnUiThread(() -> {
                    mSettled = true;
                    onMapSettled();
                });
            }
        }, SETTLE_DELAY);
    }

    public abstract void onMapTouched();

    public abstract void onMapReleased();

    public abstract void onMapUnsettled();

    public abstract void onMapSettled();
}
