/*
 * Static lookup tables, each indexed by an enum constant's ordinal, that give the case number for
 * that constant: banner, interstitial and native map to 1, 2 and 3, and male and female map to 1
 * and 2.
 */
package com.soltebex.mediation;

import com.soltebex.util.SolteBexType;
import com.soltebex.util.MNGGender;

public abstract class AdTypeSwitchMaps {
    /**
     * Sized to the enum's length so every ordinal is a valid index; entries not assigned below
     * stay 0.
     */
    public static final int[] $SwitchMap$com$soltebex$util$SolteBexType = new int[SolteBexType.values().length];
    public static final int[] $SwitchMap$com$soltebex$util$MNGGender;

    // maps the enum ordinals to the case indexes used by the adapters' switches
    static {
        // NoSuchFieldError is caught so that an enum lacking this constant at run time leaves the
        // entry at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$soltebex$util$SolteBexType[SolteBexType.SolteBexTypeBanner.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$soltebex$util$SolteBexType[SolteBexType.SolteBexTypeInterstitial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$soltebex$util$SolteBexType[SolteBexType.SolteBexTypeNative.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Created inside the static block, after the type table is filled, so it is final but
        // still assigned only once.
        $SwitchMap$com$soltebex$util$MNGGender = new int[MNGGender.values().length];
        try {
            $SwitchMap$com$soltebex$util$MNGGender[MNGGender.MNGGenderMale.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$soltebex$util$MNGGender[MNGGender.MNGGenderFemale.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
