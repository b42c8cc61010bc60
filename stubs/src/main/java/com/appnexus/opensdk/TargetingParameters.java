package com.appnexus.opensdk;

import android.location.Location;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Stand-in for com.appnexus.opensdk.TargetingParameters of the AppNexus (Xandr) SDK (not served
 * by Maven Central): the targeting values handed to a mediated adapter.
 */
public class TargetingParameters {
    private final String age;
    private final ArrayList<Pair<String, String>> customKeywords;
    private final Location location;

    public TargetingParameters() {
        this(null, new ArrayList<>(), null);
    }

    public TargetingParameters(String age, ArrayList<Pair<String, String>> customKeywords, Location location) {
        this.age = age;
        this.customKeywords = customKeywords != null ? customKeywords : new ArrayList<>();
        this.location = location;
    }

    public String getAge() {
        return age;
    }

    public ArrayList<Pair<String, String>> getCustomKeywords() {
        return customKeywords;
    }

    public Location getLocation() {
        return location;
    }
}
