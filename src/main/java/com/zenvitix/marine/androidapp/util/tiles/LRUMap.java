package com.zenvitix.marine.androidapp.util.tiles;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map kept in access order that drops its least recently used entries past its capacity. The
 * capacity is the larger of the fixed maximum and the temporary one a caller asks for (the tiles it
 * needs on screen at once).
 */
public class LRUMap<K, V> extends LinkedHashMap<K, V> {

	private final int mMaxCapacity;
	private int mMaxTempCapacity;

	public LRUMap(int initialCapacity, int maxCapacity) {
		super(initialCapacity, 0.75f, true);
		mMaxCapacity = maxCapacity;
	}

	public void setMaxTempCapacity(int maxTempCapacity) {
		mMaxTempCapacity = maxTempCapacity;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		return size() > Math.max(mMaxCapacity, mMaxTempCapacity);
	}
}
