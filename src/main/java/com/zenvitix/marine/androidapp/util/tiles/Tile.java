/*
 * Describes one tile request: type, zoom, grid position, day offset, time of day and entity
 * number, plus a long index. equals compares only that index, so queue lookups treat two tiles
 * with the same index as the same request. The constructor stores the index it is given and does
 * not check it against the other fields.
 */
package com.zenvitix.marine.androidapp.util.tiles;

public class Tile {
	private static final String TAG = Tile.class.getSimpleName();

	private TileConfiguration.TileType mTileType;

	private long mIndex;
	private int mZoomIndex;
	private int mRow;
	private int mColumn;
	private int mDayDiff;
	private int mTimeOfDay;
	private int mNumEntite;

	/**
	 * (Index Entite * 10 puissance 12) + (Index Jour * 10 puissance 10) + (Index Heure * 10 puissance 8) + (Index zoom * 10 puissance 6) + (Index Type de
	 * donnée * 10 puissance 4) + (Index column * 10 puissance 2) + row
	 */
	public static long getIndex(TileConfiguration.TileType tileType, int zoomIndex, int row, int column, int dayDiff, int timeOfDay, int numEntite) {
		// Each field gets two decimal digits, so row and column stay distinct only within 0 to 99.
		// Example: entity 0, day 1, time 4, zoom 3, type index 2, column 7, row 5 gives
		// 10,403,020,705.
		return numEntite * 1000000000000L + dayDiff * 10000000000L + (long) (timeOfDay * 100000000) + (long) (zoomIndex * 1000000)
				+ (long) (tileType.getIndex() * 10000) + (long) (column * 100) + (long) row;
	}

	public Tile(TileConfiguration.TileType tileType, long index, int zoomIndex, int row, int column, int dayDiff, int timeOfDay, int numEntite) {
		super();
		this.mTileType = tileType;
		this.mIndex = index;
		this.mZoomIndex = zoomIndex;
		this.mRow = row;
		this.mColumn = column;
		this.mDayDiff = dayDiff;
		this.mTimeOfDay = timeOfDay;
		this.mNumEntite = numEntite;
	}

	public TileConfiguration.TileType getTileType() {
		return mTileType;
	}

	public long getIndex() {
		return mIndex;
	}

	public int getZoomIndex() {
		return mZoomIndex;
	}

	public int getRow() {
		return mRow;
	}

	public int getColumn() {
		return mColumn;
	}

	public int getDayDiff() {
		return mDayDiff;
	}

	public int getTimeOfDay() {
		return mTimeOfDay;
	}

	public int getNumEntite() {
		return mNumEntite;
	}

	public String getUrlSuffixToLoad() {
		if (mTileType != null) {
			// URL building is delegated to the tile type's URL construction object, which receives
			// this tile.
			return mTileType.getTileURLConstruction().getUrl(this);
		}
		// A tile without a type has no URL.
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Tile) {
			Tile tile = (Tile) o;
			// Used by the queues' contains checks; only the index is compared.
			return tile.getIndex() == mIndex;
		}
		return false;
	}

}
