package com.zenvitix.marine.androidapp.data.model.units;

/**
 * An Enum that represents a 16 points compass rose
 *
 */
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

    /**
     * Ids run from 0 to 15 clockwise from North, matching the sector index computed by
     * AngleUnit.compassRose16Value.
     */
    private int id;

    //region.Constructor definition

    CompassRose16(int id) {
        this.id = id;
    }


    //endregion

    //region.Static methods definition

    /**
     * Convert an int value to a CompassRose16 enum value
     *
     * @param i int value to convert
     * @return CompassRose16 enum value
     */
    public static CompassRose16 fromInt(int i) {
        // This is a linear scan. Any id outside 0..15, such as 16 from an angle just under 360
        // degrees, falls back to North.
        for (CompassRose16 compassRose16 : CompassRose16.values()) {
            if (compassRose16.id == i) {
                return compassRose16;
            }
        }
        return North;
    }


    //endregion

}
