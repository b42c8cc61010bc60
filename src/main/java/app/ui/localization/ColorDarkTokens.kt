/*
 * Exposes Material 3 colour tokens as packed Long values, built from Compose's default dark and
 * light schemes when the object is first used. Each field is a Color's packed value reinterpreted
 * as a Long, so Java callers can hold it and Kotlin callers can rebuild the colour with
 * Color(x.toULong()). Most fields come from the dark scheme. The fixed tokens are borrowed from
 * one scheme or the other as the KDoc describes.
 */
package app.ui.localization

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * The Material 3 dark colour tokens as packed colour values, for the dark scheme that [ThemeColors] builds: read off
 * the public dark (and light) default schemes. The "fixed" tokens are the tonal steps those schemes show (fixed = the
 * light container, fixed dim = the dark accent, on fixed = the light on-container, on fixed variant = the dark
 * container).
 */
object ColorDarkTokens {
    /**
     * Both schemes are built once during object initialisation. The fields below read them in that
     * same pass, which runs top to bottom, so these two declarations must stay first.
     */
    private val dark = darkColorScheme()
    private val light = lightColorScheme()

    /**
     * Color.value is a packed ULong, and toLong keeps all 64 bits.
     * Color(PrimaryContainer.toULong()) therefore gives back the same colour, and a negative Long
     * in any of these fields is expected.
     */
    @JvmField val PrimaryContainer = dark.primaryContainer.value.toLong()
    @JvmField val OnPrimaryContainer = dark.onPrimaryContainer.value.toLong()
    @JvmField val InversePrimary = dark.inversePrimary.value.toLong()
    @JvmField val SecondaryContainer = dark.secondaryContainer.value.toLong()
    @JvmField val OnSecondaryContainer = dark.onSecondaryContainer.value.toLong()
    @JvmField val TertiaryContainer = dark.tertiaryContainer.value.toLong()
    @JvmField val OnTertiaryContainer = dark.onTertiaryContainer.value.toLong()
    @JvmField val SurfaceVariant = dark.surfaceVariant.value.toLong()
    @JvmField val OnSurfaceVariant = dark.onSurfaceVariant.value.toLong()
    @JvmField val InverseSurface = dark.inverseSurface.value.toLong()
    @JvmField val InverseOnSurface = dark.inverseOnSurface.value.toLong()
    @JvmField val Error = dark.error.value.toLong()
    @JvmField val OnError = dark.onError.value.toLong()
    @JvmField val ErrorContainer = dark.errorContainer.value.toLong()
    @JvmField val OnErrorContainer = dark.onErrorContainer.value.toLong()
    @JvmField val Outline = dark.outline.value.toLong()
    @JvmField val OutlineVariant = dark.outlineVariant.value.toLong()
    @JvmField val Scrim = dark.scrim.value.toLong()
    @JvmField val SurfaceBright = dark.surfaceBright.value.toLong()
    @JvmField val SurfaceDim = dark.surfaceDim.value.toLong()
    @JvmField val SurfaceContainer = dark.surfaceContainer.value.toLong()
    @JvmField val SurfaceContainerHigh = dark.surfaceContainerHigh.value.toLong()
    @JvmField val SurfaceContainerHighest = dark.surfaceContainerHighest.value.toLong()
    @JvmField val SurfaceContainerLow = dark.surfaceContainerLow.value.toLong()
    @JvmField val SurfaceContainerLowest = dark.surfaceContainerLowest.value.toLong()
    /**
     * By construction, OnPrimaryFixedVariant equals PrimaryContainer and PrimaryFixedDim equals
     * the dark primary. The secondary and tertiary triples below pair up the same way.
     */
    @JvmField val PrimaryFixed = light.primaryContainer.value.toLong()
    @JvmField val PrimaryFixedDim = dark.primary.value.toLong()
    @JvmField val OnPrimaryFixed = light.onPrimaryContainer.value.toLong()
    @JvmField val OnPrimaryFixedVariant = dark.primaryContainer.value.toLong()
    @JvmField val SecondaryFixed = light.secondaryContainer.value.toLong()
    @JvmField val SecondaryFixedDim = dark.secondary.value.toLong()
    @JvmField val OnSecondaryFixed = light.onSecondaryContainer.value.toLong()
    @JvmField val OnSecondaryFixedVariant = dark.secondaryContainer.value.toLong()
    @JvmField val TertiaryFixed = light.tertiaryContainer.value.toLong()
    @JvmField val TertiaryFixedDim = dark.tertiary.value.toLong()
    @JvmField val OnTertiaryFixed = light.onTertiaryContainer.value.toLong()
    @JvmField val OnTertiaryFixedVariant = dark.tertiaryContainer.value.toLong()
}
