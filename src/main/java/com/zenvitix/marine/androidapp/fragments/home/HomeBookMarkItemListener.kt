/*
 * Callbacks the bookmark adapter raises: row taps with view, favorite and position, and arrow
 * presses.
 */
package com.zenvitix.marine.androidapp.fragments.home

import android.view.View
import com.zenvitix.marine.core.data.database.models.Favorite

interface HomeBookMarkItemListener {

        fun onBookMarkClicked(view: View,favorite: Favorite,position: Int)

        fun onExpandedButtonClicked()

        fun onCollapseButtonClicked()

}
