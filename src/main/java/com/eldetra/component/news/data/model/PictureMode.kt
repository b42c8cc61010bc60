package com.eldetra.component.news.data.model

/**
 * Enum class to define the mode of the picture.
 *
 */
enum class PictureMode {
    /**
     * Large picture mode
     */
    LARGE,

    /**
     * No picture mode
     */
    NONE,

    /**
     * Small picture mode
     */
    SMALL
}
