package com.zenvitix.marine.androidapp.data.model.units;

/**
 * An Enum that represents an 8 points compass rose (ids 0 to 7 clockwise from North, the sector
 * index computed by AngleUnit.compassRose8Value).
 */
public enum CompassRose8 {
    North(0),
    NorthEast(1),
    East(2),
    SouthEast(3),
    South(4),
    SouthWest(5),
    West(6),
    NorthWest(7);

    private int id;

    CompassRose8(int id) {
        this.id = id;
    }

    /**
     * Convert an int value to a CompassRose8 enum value. Any id outside 0..7, such as 8 from an
     * angle just under 360 degrees, falls back to North.
     */
    public static CompassRose8 fromInt(int i) {
        for (CompassRose8 compassRose8 : CompassRose8.values()) {
            if (compassRose8.id == i) {
                return compassRose8;
            }
        }
        return North;
    }
}
