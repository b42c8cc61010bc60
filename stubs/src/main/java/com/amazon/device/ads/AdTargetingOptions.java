package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.amazon.device.ads.AdTargetingOptions of the Amazon ads SDK (not served by
 * Maven Central): holds the targeting values the app sets. Nothing is sent anywhere.
 */
public class AdTargetingOptions {
    private int age = -1;
    private boolean geoLocation;
    private long floorPrice;
    private final Map<String, String> advancedOptions = new HashMap<>();

    public AdTargetingOptions setAge(int age) {
        this.age = age;
        return this;
    }

    public int getAge() {
        return age;
    }

    public AdTargetingOptions setAdvancedOption(String key, String value) {
        if (value == null) {
            advancedOptions.remove(key);
        } else {
            advancedOptions.put(key, value);
        }
        return this;
    }

    public String getAdvancedOption(String key) {
        return advancedOptions.get(key);
    }

    public AdTargetingOptions enableGeoLocation(boolean enable) {
        this.geoLocation = enable;
        return this;
    }

    public boolean isGeoLocationEnabled() {
        return geoLocation;
    }

    public AdTargetingOptions setFloorPrice(long floorPrice) {
        this.floorPrice = floorPrice;
        return this;
    }

    public long getFloorPrice() {
        return floorPrice;
    }
}
