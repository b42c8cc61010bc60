/*
 * Pairs a tile index with a list of further indices and is identified by the first index alone,
 * since equals and hashCode use only mIndex. The constructor copies a non-empty list and leaves
 * the field null for a null or empty one, while setListIndex stores the given list as is.
 */
package com.zenvitix.marine.androidapp.utils.tiles;

import java.util.ArrayList;
import java.util.List;

public class TileCompose {
    private static final String TAG = "TileCompose";
    private long mIndex;
    private List<Long> mListIndex;

    public TileCompose(long index, List<Long> listIndex) {
        mIndex = index;
        if (listIndex != null && listIndex.size() > 0) {
            mListIndex = new ArrayList<>(listIndex);
        }
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof TileCompose) && ((TileCompose) o).getIndex() == this.mIndex;
    }

    @Override
    public int hashCode() {
        // XORs the high and low 32 bits of the index, as Long.hashCode does, plus 31.
        return 31 + (int) (mIndex ^ (mIndex >>> 32));
    }

    public long getIndex() {
        return mIndex;
    }

    public List<Long> getListIndex() {
        return mListIndex;
    }

    public void setIndex(long index) {
        mIndex = index;
    }

    public void setListIndex(List<Long> listIndex) {
        mListIndex = listIndex;
    }
}
