package com.zenvitix.marine.core.model.units;

/**
 * Eight points clockwise from North, 45° apart. Each id is the sector index.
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

    CompassRose8(int id) {
        mId = id;
    }

    /**
     * Any id outside 0 to 7 (8 for a full turn included) yields North.
     */
    public static CompassRose8 fromInt(int id) {
        for (CompassRose8 compassRose8 : CompassRose8.values()) {
            if (compassRose8.mId == id) {
                return compassRose8;
            }
        }

        return North;
    }

    private int mId;
}
