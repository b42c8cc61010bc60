/*
 * Sixteen compass points in clockwise order from North, each tagged with an index that fromInt
 * maps back to its constant.
 */
package com.zenvitix.marine.core.model.units;

public enum CompassRose16 {
    North(0),
    NorthNorthEast(1),
    NorthEast(2),
    EastNorthEast(3),
    East(4),
    EastSouthEast(5),
    SouthEast(6),
    SouthSouthEast(7),
    South(8),
    SouthSouthWest(9),
    SouthWest(10),
    WestSouthWest(11),
    West(12),
    WestNorthWest(13),
    NorthWest(14),
    NorthNorthWest(15);

    CompassRose16(int id) {
        mId = id;
    }

    public static CompassRose16 fromInt(int id) {
        for (CompassRose16 compassRose16 : CompassRose16.values()) {
            if (compassRose16.mId == id) {
                return compassRose16;
            }
        }

        // Any index outside 0..15, such as 16 from rounding near 360°, maps to North.
        return North;
    }

    private int mId;
}
