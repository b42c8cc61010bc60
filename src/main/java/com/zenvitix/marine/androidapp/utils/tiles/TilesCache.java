/*
 * An in-memory bitmap cache keyed by tile index, backed by an LRUMap built with 50 and 100; every
 * map access except setMaxTempCapacity holds one private lock. remove recycles the removed bitmap,
 * while clean only empties the map.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import com.zenvitix.marine.androidapp.util.tiles.*;

import android.graphics.Bitmap;

public class TilesCache {

    private LRUMap<Long, Bitmap> mLRUDrawable;

    private Object lock;

    public TilesCache() {
        mLRUDrawable = new LRUMap<>(50, 100);
        lock = new Object();

    }

    public void setMaxTempCapacity(int count) {
        mLRUDrawable.setMaxTempCapacity(count);
    }

    public void add(long index, Bitmap drawable) {
        synchronized (lock) {
            mLRUDrawable.put(index, drawable);
        }
    }

    public void remove(long index) {
        synchronized (lock) {
            Bitmap drawable = mLRUDrawable.remove(index);
            if (drawable != null) {
                // After recycle the bitmap's pixels are freed, so any other holder of the same
                // Bitmap can no longer draw it.
                drawable.recycle();
            }
        }
    }

    public int size() {
        synchronized (lock) {
            return mLRUDrawable.size();
        }
    }

    public boolean hasTile(long index) {
        synchronized (lock) {
            return mLRUDrawable.containsKey(index);
        }
    }

    public void clean() {
        synchronized (lock) {
            // Entries are dropped without recycle, so bitmaps still held elsewhere stay usable.
            mLRUDrawable.clear();
        }
    }

    public Bitmap getTileBitmap(long index) {
        synchronized (lock) {
            return mLRUDrawable.get(index);
        }
    }
}
