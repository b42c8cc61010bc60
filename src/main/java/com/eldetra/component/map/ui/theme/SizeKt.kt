/*
 * Fixed dp sizes for the map settings popup.
 */
package com.eldetra.component.map.ui.theme

import androidx.compose.ui.unit.dp

val mapSettingsPopupWidth = 400.dp
val mapSettingsButtonSpaceBetween = 10.dp
/**
 * Two buttons and one gap fill 400 dp: (400 - 10) / 2 = 195 dp each.
 */
val mapSettingsButtonWidth = (mapSettingsPopupWidth - mapSettingsButtonSpaceBetween) / 2
val mapSettingsTimelineHeight = 50.dp
