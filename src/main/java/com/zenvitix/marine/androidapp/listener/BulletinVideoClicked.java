/*
 * Single no-argument callback fired when a bulletin video item is clicked.
 */
package com.zenvitix.marine.androidapp.listener;

public interface BulletinVideoClicked {

    void onBulletinVideoItemClicked();

}
