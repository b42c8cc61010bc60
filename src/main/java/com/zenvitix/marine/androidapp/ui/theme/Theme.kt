/*
 * Wraps Compose content in a Material 3 theme that follows the system dark-mode setting unless the
 * caller overrides it. Both colour schemes use the same primary and secondary blues, and other
 * roles keep the library defaults.
 */
package com.zenvitix.marine.androidapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only primary and secondary are set, and every other role comes from the dark defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = bleu_1,
    secondary = color_bleu_5
)

private val LightColorScheme = lightColorScheme(
    primary = bleu_1,
    secondary = color_bleu_5

)

@Composable
fun MeteoMarineTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // When darkTheme is false, for example on a light system with no override, the light scheme is
    // chosen.
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
