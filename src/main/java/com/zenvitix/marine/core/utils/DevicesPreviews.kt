package com.zenvitix.marine.core.utils

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * This annotation is used to load a preview of a composable in multiple screen sizes.
 * This annotation replaces [Preview].
 *
 * An example of use could be the following:
 * ```
 * @DevicesPreviews
 * @Composable
 * fun MyComposable(...) {
 *     ...
 * }
 * ```
 */
@Preview(
    name = "phone",
    group = "devices",
    device = Devices.PHONE,
    showSystemUi = true,
    showBackground = true,
)
@Preview(
    name = "foldable",
    group = "devices",
    device = Devices.FOLDABLE,
    showSystemUi = true,
    showBackground = true,
)
/**
 * Landscape is a device spec string based on pixel_5, with only the orientation changed.
 */
@Preview(
    name = "landscape",
    group = "devices",
    device = "spec:parent=pixel_5,orientation=landscape",
    showSystemUi = true,
    showBackground = true,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class DevicesPreviews
