package com.eldetra.component.map.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** Convert Density Point to Pixel */
@Composable
fun Dp.dpToPx() : Float = with(LocalDensity.current){ this@dpToPx.toPx() }
