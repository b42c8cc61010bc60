package com.zalnelia.bluestack.banner

import com.soltebex.util.MNGAdSize
import com.soltebex.util.MNGFrame

/**
 * This class contains all the possible banner ad sizes for MNG Ads network
 */
enum class AdSize {
    /**
     * Standard banner
     */
    BANNER,

    /**
     * Large banner
     */
    LARGE_BANNER,

    /**
     * Medium rectangle
     */
    MEDIUM_RECTANGLE,

    /**
     * Full size banner
     */
    FULL_BANNER,

    /**
     * Leaderboard banner
     */
    LEADERBOARD,

    /**
     * Dynamic banner
     */
    DYNAMIC_BANNER,

    /**
     * Dynamic leaderboard
     */
    DYNAMIC_LEADERBOARD;

    /**
     * Empty companion so callers can declare extensions on AdSize.Companion.
     */
    companion object

    /**
     * Exhaustive when: a new constant will not compile until it is mapped here. Internal keeps SDK
     * frame types inside this module.
     */
    internal fun toMNGFrame(): MNGFrame = when (this) {
        BANNER -> MNGAdSize.MNG_BANNER
        LARGE_BANNER -> MNGAdSize.MNG_LARGE_BANNER
        MEDIUM_RECTANGLE -> MNGAdSize.MNG_MEDIUM_RECTANGLE
        FULL_BANNER -> MNGAdSize.MNG_FULL_BANNER
        LEADERBOARD -> MNGAdSize.MNG_LEADERBOARD
        DYNAMIC_BANNER -> MNGAdSize.MNG_DYNAMIC_BANNER
        DYNAMIC_LEADERBOARD -> MNGAdSize.MNG_DYNAMIC_LEADERBOARD
    }
}
