/*
 * Two no-argument callbacks, one for reaching the top and one for reaching the bottom.
 */
package com.zenvitix.marine.androidapp.listener;

public interface TopAndBottomHitListener {

    void onTopHit();
    void onBottomHit();

}
