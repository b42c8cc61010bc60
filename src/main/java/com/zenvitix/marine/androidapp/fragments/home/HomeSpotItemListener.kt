/*
 * HomeSpotAdapter calls this with the clicked button and its spot.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.view.View

interface HomeSpotItemListener {
    fun onSpotClicked(view: View, spot: HomeSpotItem)
}
