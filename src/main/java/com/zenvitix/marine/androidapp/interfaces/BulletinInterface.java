/*
 * Declares two no-argument callbacks, one for showing and one for hiding the sea view.
 */
package com.zenvitix.marine.androidapp.interfaces;

public interface BulletinInterface {

    void onSeaVisibleCallback();

    void onSeaHideCallback();

}
