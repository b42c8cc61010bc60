/*
 * Declares the single method a component uses to inject a SpotMapActivity.
 */
package com.zenvitix.marine.androidapp.activities.map;

public interface SpotMapActivity_GeneratedInjector {
    void injectSpotMapActivity(SpotMapActivity spotMapActivity);
}
