/*
 * Base activity that fills two dependencies, a ScreenTracker and an AdvertisingManager, from the
 * generated component the first time inject is called. The id given by the subclass decides which
 * concrete activity type and entry-point interface this object is cast to.
 */
package app.spot;

import analytics.ScreenTracker;

import app.bulletin.BulletinActivityInjector;
import app.core.AppGraph;
import app.core.FlagsComponent;

import app.ui.BaseMeteoActivity;
import com.zenvitix.marine.androidapp.activities.map.SpotMapActivity;

import com.zenvitix.advertisingmanager.AdvertisingManager;
import com.zenvitix.marine.androidapp.ui.bulletin.BulletinActivity;

public abstract class ActivityInjector extends BaseMeteoActivity {
    public final int id;
    /**
     * Guards against repeat injection. It is set before the lookups, so any later inject call
     * returns at once.
     */
    public boolean injected;

    @Override
    public final void inject() {
        // Id 0 requires this to be a SpotMapActivity and any other id a BulletinActivity. A
        // mismatch throws ClassCastException at the cast.
        switch (this.id) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    SpotActivityInjector entryPoint = (SpotActivityInjector) generatedComponent();
                    // Id 0 is SpotMapActivity's; both fields are BaseMeteoActivity's.
                    SpotMapActivity spotMapActivity = (SpotMapActivity) this;
                    // The component must implement both the entry-point interface and
                    // FlagsComponent, whose graph holds the providers. Each provider is queried
                    // once per activity.
                    FlagsComponent flagsComponent = (FlagsComponent) entryPoint;
                    AppGraph appGraph = flagsComponent.graph;
                    spotMapActivity.analyticsTracker = (ScreenTracker) appGraph.screenTrackerProvider.get();
                    spotMapActivity.setAdvertisingManager(appGraph.advertisingManagerProvider.get());
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    BulletinActivityInjector entryPoint2 = (BulletinActivityInjector) generatedComponent();
                    BulletinActivity bulletinActivity = (BulletinActivity) this;
                    FlagsComponent flagsComponent2 = (FlagsComponent) entryPoint2;
                    AppGraph appGraph2 = flagsComponent2.graph;
                    bulletinActivity.analyticsTracker = (ScreenTracker) appGraph2.screenTrackerProvider.get();
                    bulletinActivity.setAdvertisingManager(appGraph2.advertisingManagerProvider.get());
                    return;
                }
                return;
        }
    }

    /**
     * Each subclass passes its fixed id here.
     */
    public ActivityInjector(int i) {
        this.id = i;
    }
}
