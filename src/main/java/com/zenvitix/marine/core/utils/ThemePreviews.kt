package com.zenvitix.marine.core.utils

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * This annotation is used to load a preview of a composable in both light and dark theme.
 * This annotation replaces [Preview].
 *
 * An example of use could be the following:
 * ```
 * @ThemePreviews
 * @Composable
 * fun MyComposable(...) {
 *     ...
 * }
 * ```
 */
@Preview(name = "day", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "night", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThemePreviews
