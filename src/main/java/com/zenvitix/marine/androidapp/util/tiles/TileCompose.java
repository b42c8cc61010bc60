/*
 * Pairs a long index with a list of further long indexes; like Tile, equality compares only the
 * index.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import java.util.ArrayList;
import java.util.List;

public class TileCompose {
	private static final String TAG = TileCompose.class.getSimpleName();

	private long mIndex;
	private List<Long> mListIndex;

	public TileCompose(long index, List<Long> listIndexBitmap) {
		this.mIndex = index;
		// A null or empty list leaves mListIndex null, so getListIndex can return null; a
		// non-empty list is copied.
		if (listIndexBitmap != null && listIndexBitmap.size() > 0) {
			this.mListIndex = new ArrayList<Long>(listIndexBitmap);
		}
	}

	public long getIndex() {
		return mIndex;
	}

	public void setIndex(long index) {
		this.mIndex = index;
	}

	public List<Long> getListIndex() {
		return mListIndex;
	}

	/**
	 * Unlike the constructor, the setter stores the given list itself, without a copy.
	 */
	public void setListIndex(List<Long> listIndex) {
		this.mListIndex = listIndex;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof TileCompose) {
			TileCompose tile = (TileCompose) o;
			return tile.getIndex() == mIndex;
		}
		return false;
	}
}
