/*
 * Names two destinations by string and looks one up from its exact string.
 */
package com.zenvitix.marine.androidapp.data.model.bulletin

enum class MarineRiskDestination(val destination: String) {
    VIDEO("video"),
    MAP("map");

    companion object {
        private val map = MarineRiskDestination.entries.associateBy(MarineRiskDestination::destination)
        /**
         * Matching is case-sensitive, so "Video" or an unknown string returns null.
         */
        fun get(destination: String): MarineRiskDestination? = map[destination]
    }
}
