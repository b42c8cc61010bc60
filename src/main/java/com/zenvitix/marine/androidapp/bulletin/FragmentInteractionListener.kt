/*
 * Extends the base fragment interaction listener with callbacks for a live request carrying a
 * completion callback, a day change and a video brief click.
 */
package com.zenvitix.marine.androidapp.bulletin

import com.zenvitix.marine.androidapp.fragments.AbstractFragment

interface FragmentInteractionListener : AbstractFragment.OnFragmentInteractionListener {
    fun onLiveClicked(callback: LivePrevisionCallbackRequest)

    fun onDayChanged(position: Int)

    fun onVideoBriefClicked()
}
