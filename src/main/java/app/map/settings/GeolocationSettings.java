/*
 * Value type with no fields: any two instances are equal, hashCode is a constant built from two
 * true flags, and toString reports fixed defaults.
 */
package app.map.settings;


public final class GeolocationSettings {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof GeolocationSettings;
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(true) * 31 + Boolean.hashCode(true)) * 31;
    }

    @Override
    public final String toString() {
        return "GeolocationSettings(requestPermission=true, showButton=true, onGeolocationChanged=null)";
    }
}
