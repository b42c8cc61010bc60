package app.screen

import app.common.AppUtils

data class Size2(
    val width: AppUtils,
    val height: AppUtils
) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {

        /**
         * Shared instance with both sides unspecified, reused instead of allocating new ones.
         */
        @JvmField
        val UNSPECIFIED = Size2(
            width = CoastalBulletinRequest.unspecified,
            height = CoastalBulletinRequest.unspecified
        )
    }
}
