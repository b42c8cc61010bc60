/*
 * Callback that receives an EndlessScrollView with its new and previous horizontal and vertical
 * scroll positions.
 */
package com.zenvitix.marine.androidapp.interfaces;

import com.zenvitix.marine.androidapp.views.EndlessScrollView;

public interface EndlessScrollListener {

    void onScrollChanged(EndlessScrollView scrollView, int l, int t, int oldl, int oldt);
}
