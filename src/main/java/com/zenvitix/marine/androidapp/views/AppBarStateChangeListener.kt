/*
 * Turns AppBarLayout offset callbacks into one of five states and calls onStateChanged only when
 * the new state differs from the stored one. currentState persists between callbacks, so the
 * expanding and collapsing states come from the offset combined with the previous state, not from
 * the offset alone.
 */
package com.zenvitix.marine.androidapp.views

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout State holder
 *
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so the first callback reports EXPANDED or COLLAPSED when the offset is at
     * either end, but reports nothing when the offset lands in between.
     */
    private var currentState = State.IDLE

    /**
     * The available states
     */
    enum class State {
        /**
         * Expanded AppBarLayout
         */
        EXPANDED,
        /**
         * Expanding
         */
        EXPANDING,
        /**
         * Collapsed AppBarLayout
         */
        COLLAPSED,
        /**
         * Collapsing
         */
        COLLAPSING,
        /**
         * Default state
         */
        IDLE
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        currentState = if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            State.EXPANDED
        } else if ((currentState == State.COLLAPSED || currentState == State.EXPANDING) && abs(verticalOffset) < appBarLayout.totalScrollRange) {
            if (currentState != State.EXPANDING) {
                onStateChanged(appBarLayout, State.EXPANDING)
            }
            State.EXPANDING
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            State.COLLAPSED
        } else if ((currentState == State.EXPANDED || currentState == State.COLLAPSING) && abs(verticalOffset) > 0) {
            if (currentState != State.COLLAPSING) {
                onStateChanged(appBarLayout, State.COLLAPSING)
            }
            State.COLLAPSING
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            State.IDLE
        }
    }

    /**
     * Called when the state of the app bar changes
     *
     * @param appBarLayout The layout that changed
     * @param state        The new state
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
