/*
 * Contract for a map icon: drawable resource id, name and tint int.
 */
package map.entity;

public interface MapIcon {
    public int getDrawableId();

    public String getName();

    public int getTint();
}
