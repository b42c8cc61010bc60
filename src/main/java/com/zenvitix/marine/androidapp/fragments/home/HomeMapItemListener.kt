/*
 * Callback for a tapped home map card, passing its view and item.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.view.View

interface HomeMapItemListener {

    fun onMapClicked(view: View,map: HomeMapItem)

}
