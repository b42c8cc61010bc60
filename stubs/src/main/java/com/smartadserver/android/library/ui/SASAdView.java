/* Stand-in for the older Smart AdServer display SDK: the ad view base with its load handler and state listeners.
 * No ad server is reached: loadAd reports a failure (no fill) to its handler, and no state change is ever sent. */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.location.Location;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdElement;

import java.util.ArrayList;
import java.util.List;

public class SASAdView extends FrameLayout {

    public interface AdResponseHandler {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception e);
    }

    public interface OnStateChangeListener {
        void onStateChanged(StateChangeEvent event);
    }

    /** A change of the ad's state: 0 visible, 1 expanded, 2 hidden. */
    public static class StateChangeEvent {
        private final int type;

        public StateChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private final List<OnStateChangeListener> stateChangeListeners = new ArrayList<>();
    private Location location;

    public SASAdView(Context context) {
        super(context);
    }

    public static void enableLogging() {
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target, AdResponseHandler handler, int timeout) {
        if (handler != null) {
            handler.adLoadingFailed(new Exception("No ad to deliver (the ad server is not part of this build)"));
        }
    }

    public void addStateChangeListener(OnStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void onDestroy() {
        stateChangeListeners.clear();
    }
}
