@file:Suppress("UNCHECKED_CAST")

package app.map.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.compose.invokeComposable
import app.layout.SectionRenderer
import app.layout.StateUpdateCoroutine
import app.map.settings.GeolocationSettings
import kotlinx.coroutines.CoroutineScope

/** Composables of the interactive map screen, in the explicit-Composer form of their callers. */
object MapUtils {

    /**
     * Reports the user's geolocation to the map: once the location is [available] and its permission [granted], each
     * change of [active] sends an active or inactive event to [onEvent] ([StateUpdateCoroutine]).
     */
    @JvmStatic
    fun GeolocationState(
        available: Boolean,
        granted: Boolean,
        active: Boolean,
        geolocation: GeolocationSettings,
        onEvent: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1208145187)
        var dirty = changed
        if ((changed and 6) == 0) dirty = dirty or (if (composer.changed(available)) 4 else 2)
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(granted)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(active)) 256 else 128)
        if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(geolocation)) 2048 else 1024)
        if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changedInstance(onEvent)) 16384 else 8192)
        if ((dirty and 0x2493) != 9362 || !composer.skipping) {
            composer.invokeComposable {
                LaunchedEffect(available, granted, active) {
                    (StateUpdateCoroutine(available, granted, geolocation, active, onEvent, null)
                        as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(SectionRenderer(available, granted, active, geolocation, onEvent, changed) as Function2<Composer, Int, Unit>)
    }
}
