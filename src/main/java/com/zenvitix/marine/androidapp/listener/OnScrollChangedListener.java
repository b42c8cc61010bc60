/*
 * Callback that receives a view group's new and previous horizontal and vertical scroll offsets.
 */
package com.zenvitix.marine.androidapp.listener;

import android.view.ViewGroup;

public interface OnScrollChangedListener {
    
    public void onScrollChanged(ViewGroup who, int l, int t, int oldl, int oldt);
}
