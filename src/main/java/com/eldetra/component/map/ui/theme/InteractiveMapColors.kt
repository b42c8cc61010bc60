package com.eldetra.component.map.ui.theme

import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color

/**
 * Holds every colour the map component reads through InteractiveMapTheme.colorScheme. As a data
 * class, two schemes with equal values compare equal, and copy() can derive a variant by
 * overriding a few fields.
 */
data class InteractiveMapColors(
    // Main Container Background Colors
    val containerBackground: Color,
    val containerSelectedBackground: Color,

    // Colors depend on Container Colors
    val onPrimaryContainer: Color,
    val onSecondaryContainer: Color,

    // Settings Popup Colors
    val overlaySelectedImage: Color,
    val overlaySelectedText: Color,
    val overlayUnselectedImage: Color,
    val overlayUnselectedText: Color,

    val switchColors: SwitchColors?,

    val timelineMarker: Color,
    val timelineItemEvenDisableBackground: Color,
    val timelineItemEvenEnableBackground: Color,
    val timelineItemOddEnableBackground: Color,
    val timelineItemOddDisableBackground: Color,
    val timelineItemSecondaryLabelDisable: Color,
    val timelineItemSecondaryLabelEnable: Color,

    // Toolbar Colors
    val toolbarBackgroundEndColor: Color,
    val toolbarBackgroundStartColor: Color,
) {
    /**
     * The timeline cell colours as packed Color values, for the Java timeline row (TimelineItemsLambda): the
     * backgrounds of even and odd cells, and the blank-zone backgrounds around their dates.
     */
    val evenCellBackground: Long get() = timelineItemEvenEnableBackground.value.toLong()
    val oddCellBackground: Long get() = timelineItemOddEnableBackground.value.toLong()
    val evenCellOffsetBackground: Long get() = timelineItemEvenDisableBackground.value.toLong()
    val oddCellOffsetBackground: Long get() = timelineItemOddDisableBackground.value.toLong()
}
