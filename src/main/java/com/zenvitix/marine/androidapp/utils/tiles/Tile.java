/*
 * Describes one tile request: type, zoom, grid row and column, day offset, time of day and entity
 * number, plus a long index. Equality uses only that index, so queues and caches treat tiles with
 * the same index as one tile.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import com.zenvitix.marine.androidapp.util.tiles.*;

public class Tile {
    private static final String TAG = "Tile";
    /**
     * Stored as given; the constructor does not recompute it with getIndex.
     */
    private long mIndex;
    private TileConfiguration.TileType mTileType;
    private int mZoomIndex;
    private int mRow, mColumn;
    private int mNumEntite;
    private int mDayDiff;
    private int mTimeOfDay;

    public Tile(TileConfiguration.TileType tileType, long index, int zoomIndex, int row, int column , int dayDiff, int timeOfDay, int numEntite) {
        super();
        mTileType = tileType;
        mIndex = index;
        mZoomIndex = zoomIndex;
        mRow = row;
        mColumn = column;
        mDayDiff = dayDiff;
        mTimeOfDay = timeOfDay;
        mNumEntite = numEntite;
    }

    /**
     * Packs the fields into decimal digit groups, two digits each from the right: row, column,
     * type index, zoom, time of day and day difference, with the entity number from the thirteenth
     * digit up. For example entity 1, day 2, time 3, zoom 4, type 5, column 6, row 7 give
     * 1020304050607. Each field below the entity must stay within 0..99, or it spills into the
     * next group.
     */
    public static long getIndex(TileConfiguration.TileType type, int zoomIndex, int row, int column, int dayDiff, int timeOfDay, int numEntite) {
        return (long) (numEntite) * 1000000000000L
                + (long) (dayDiff) * 10000000000L
                + (long) (timeOfDay) * 100000000L
                + (long) zoomIndex * 1000000L
                + (long) (type.getIndex()) * 10000
                + (long) column * 100L
                + (long) row;
    }

    public String getUrlSuffixToLoad() {
        // Null when the tile has no type; otherwise the type's URL construction builds the suffix
        // from a copy of these fields in the util.tiles Tile class.
        return mTileType != null ? mTileType.getTileURLConstruction().getUrl(new com.zenvitix.marine.androidapp.util.tiles.Tile(mTileType, mIndex, mZoomIndex, mRow, mColumn, mDayDiff, mTimeOfDay, mNumEntite)) : null;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the stored index; the other fields are ignored.
        return (o instanceof Tile) && ((Tile) o).getIndex() == this.mIndex;
    }

    public int getColumn() {
        return mColumn;
    }

    public int getDayDiff() {
        return mDayDiff;
    }

    public long getIndex() {
        return mIndex;
    }

    public int getNumEntite() {
        return mNumEntite;
    }

    public int getRow() {
        return mRow;
    }

    public int getTimeOfDay() {
        return mTimeOfDay;
    }

    public TileConfiguration.TileType getTileType() {
        return mTileType;
    }

    public int getZoomIndex() {
        return mZoomIndex;
    }

    @Override
    public int hashCode() {
        // Starts from the low 32 bits of the index, which the cast keeps, then folds in the
        // remaining int fields with multiplier 31; the type is not included.
        final int tmp = 31 + ((int) mIndex);
        int result = tmp * 31;
        result += mZoomIndex;
        result = result * 31 + mRow;
        result = result * 31 + mColumn;
        result = result * 31 + mNumEntite;
        result = result * 31 + mDayDiff;
        result = result * 31 + mTimeOfDay;
        return result;
    }
}
