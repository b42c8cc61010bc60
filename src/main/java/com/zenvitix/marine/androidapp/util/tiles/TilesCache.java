/*
 * Keeps decoded tile bitmaps in memory, keyed by tile index, in an LRUMap. Every operation holds
 * the same private lock.
 */
package com.zenvitix.marine.androidapp.util.tiles;

import android.graphics.Bitmap;

public class TilesCache {
	private LRUMap<Long, Bitmap> mLRUDrawable;
	
	private Object lock = new Object();

	public TilesCache() {
		super();
		mLRUDrawable = new LRUMap<Long, Bitmap>(50, 100);
	}

	public void setMaxTempCapacity(int maxTempCapacity) {
		mLRUDrawable.setMaxTempCapacity(maxTempCapacity);
	}

	public void add(long tileKey, Bitmap bitmap) {
		synchronized (lock) {
			mLRUDrawable.put(tileKey, bitmap);
		}
	}

	public void remove(long tileKey) {
		synchronized (lock) {
			// The removed bitmap is recycled, so no caller may keep drawing it after removing its
			// key.
			Bitmap tempBitmap = mLRUDrawable.remove(tileKey);
			if(tempBitmap!=null)
				tempBitmap.recycle();
		}

	}

	public int size() {
		synchronized (lock) {
			return mLRUDrawable.size();
		}
	}

	public boolean hasTile(long tileKey) {
		synchronized (lock) {
			boolean result =  mLRUDrawable.containsKey(tileKey);
			return result;
		}
	}
	
	public void clean() {
		synchronized (lock) {
			// Unlike remove, clearing does not recycle the bitmaps.
			mLRUDrawable.clear();
		}
	}

	public Bitmap getTileBitmap(long tileKey) {
		synchronized (lock) {
			return mLRUDrawable.get(tileKey);
		}
	}

}
