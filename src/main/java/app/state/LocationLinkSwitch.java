/*
 * Turns LocationLink ordinals into case numbers: UNKNOWN is 1, MCM 2, BM 3, and any other constant
 * is 0.
 */
package app.state;

import com.zenvitix.marine.androidapp.data.model.location.LocationLink;

public abstract class LocationLinkSwitch {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LocationLink.values().length];
        try {
            mapping[LocationLink.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationLink.MCM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocationLink.BM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

    public LocationLinkSwitch() {
    }
}
