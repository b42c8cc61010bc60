/*
 * Supplies a set of map color values to composable content through a composition local.
 * InteractiveMapTheme picks one of two palettes by a dark-theme flag and provides it to everything
 * inside its content, which reads it from LocalInteractiveMapColors. The two default palettes
 * differ only in using black instead of blue for the translucent entries, including the switch
 * thumb colors.
 */
package com.eldetra.component.map.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * This fallback is used when no InteractiveMapTheme sits above the reader. Every color is
 * Color.Unspecified and the switch-colors slot is null, so content outside the theme gets no real
 * palette. Because the local is static, a new provided value recomposes the whole provided
 * content, not just the places that read it.
 */
val LocalInteractiveMapColors = staticCompositionLocalOf {
    InteractiveMapColors(
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        null,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    )
}

val defaultLightColors: InteractiveMapColors
    /**
     * The getter must be composable because SwitchDefaults.colors can only be called during
     * composition. Each read builds a new palette object.
     */
    @Composable get() = InteractiveMapColors(
        eldeTraBlue.copy(alpha = 0.7f),
        eldeTraBlue.copy(alpha = 0.7f),
        eldeTraWhite,
        eldeTraYellow,
        eldeTraYellow,
        eldeTraWhite,
        eldeTraGrey,
        eldeTraGrey,
        SwitchDefaults.colors(
            checkedThumbColor = eldeTraBlue.copy(alpha = 0.7f),
            checkedTrackColor = eldeTraYellow,
            uncheckedThumbColor = eldeTraBlue.copy(alpha = 0.7f),
            uncheckedTrackColor = Color.LightGray,
        ),
        eldeTraBlack,
        eldeTraGrey.copy(alpha = 0.7f),
        eldeTraBlue.copy(alpha = 0.7f),
        eldeTraBlue.copy(alpha = 0.5f),
        eldeTraGrey.copy(alpha = 0.5f),
        Color(0xFF4D4D4D),
        eldeTraYellow,
        eldeTraToolbarBackgroundEnd,
        eldeTraToolbarBackgroundStart,
    )

val defaultDarkColors: InteractiveMapColors
    @Composable get() = InteractiveMapColors(
        eldeTraBlack.copy(alpha = 0.7f),
        eldeTraBlack.copy(alpha = 0.7f),
        eldeTraWhite,
        eldeTraYellow,
        eldeTraYellow,
        eldeTraWhite,
        eldeTraGrey,
        eldeTraGrey,
        SwitchDefaults.colors(
            checkedThumbColor = eldeTraBlack.copy(alpha = 0.7f),
            checkedTrackColor = eldeTraYellow,
            uncheckedThumbColor = eldeTraBlack.copy(alpha = 0.7f),
            uncheckedTrackColor = Color.LightGray,
        ),
        eldeTraBlack,
        eldeTraGrey.copy(alpha = 0.7f),
        eldeTraBlack.copy(alpha = 0.7f),
        eldeTraBlack.copy(alpha = 0.5f),
        eldeTraGrey.copy(alpha = 0.5f),
        Color(0xFF4D4D4D),
        eldeTraYellow,
        eldeTraToolbarBackgroundEnd,
        eldeTraToolbarBackgroundStart,
    )

/**
 * The default arguments are evaluated during composition at the call site, so the
 * isSystemInDarkTheme default follows the current system setting.
 */
@Composable
fun InteractiveMapTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    lightColors: InteractiveMapColors = defaultLightColors,
    darkColors: InteractiveMapColors = defaultDarkColors,
    content: @Composable () -> Unit,
) {
    // Both palettes are evaluated as arguments, but only the one chosen here is provided to
    // content.
    val interactiveMapColors = if (darkTheme) darkColors else lightColors

    CompositionLocalProvider(
        LocalInteractiveMapColors provides interactiveMapColors,
    ) {
        content()
    }
}
