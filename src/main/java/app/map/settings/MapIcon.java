/*
 * Value type for a map pin icon whose only field is a fixed URL; equals compares just that URL,
 * while hashCode mixes its hash with two fixed constants.
 */
package app.map.settings;

public final class MapIcon {
    public final String url = "https://static.example/map/pin-geoloc.svg";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MapIcon)) return false;
        MapIcon mapIcon = (MapIcon) obj;
        return this.url.equals(mapIcon.url);
    }

    @Override
    public final int hashCode() {
        return (this.url.hashCode() * 31 + 1778940006) * 31 - 1637577546;
    }

    @Override
    public final String toString() {
        String str = this.url;
        return "MapIcon(url=" + str + ", size=[15, 15], anchor=[7, 7])";
    }
}
