/*
 * Value type for map UI options in which only paddingTop and pickerInteractionEnabled vary.
 * showToolbar and showControls are fixed at true and appear only in hashCode and toString, so they
 * never affect equality.
 */
package app.map.settings;

import units.Count;
import v2.BooleanHashCombiner;

public final class MapUISettings {
    public final float paddingTop;
    public final boolean pickerInteractionEnabled;

    public MapUISettings(float paddingTop, boolean pickerInteractionEnabled) {
        this.paddingTop = paddingTop;
        this.pickerInteractionEnabled = pickerInteractionEnabled;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MapUISettings) {
                MapUISettings mapUISettings = (MapUISettings) obj;
                // Padding is compared through Count.equal, not a raw float ==, and the picker flag
                // directly.
                if (Count.equal(this.paddingTop, mapUISettings.paddingTop) && this.pickerInteractionEnabled == mapUISettings.pickerInteractionEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(true);
        // Starts from the hash of true, folds in another true and then paddingTop through
        // BooleanHashCombiner with multiplier 31, and adds the picker flag's hash last, so objects
        // equal under equals hash alike.
        return Boolean.hashCode(this.pickerInteractionEnabled) + BooleanHashCombiner.combineFloat(this.paddingTop, BooleanHashCombiner.combineBoolean(hashCode * 31, 31, true), 31);
    }

    @Override
    public final String toString() {
        // Padding text comes from Count.format rather than Float.toString.
        String paddingText = Count.format(this.paddingTop);
        boolean pickerEnabled = this.pickerInteractionEnabled;
        StringBuilder sb = new StringBuilder("MapUISettings(showToolbar=true, showControls=true, paddingTop=");
        sb.append(paddingText);
        sb.append(", isPickerInteractionEnabled=");
        sb.append(pickerEnabled);
        sb.append(")");
        return sb.toString();
    }
}
