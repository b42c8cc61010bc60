/*
 * Chooses the CompositionLocal that supplies a LifecycleOwner. It uses Compose UI's
 * LocalLifecycleOwner, found by reflection, unless that getter is marked deprecated. Otherwise it
 * uses a local of its own that has no default value.
 */
package compose.effects

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleOwnerHolder {

    // Uses the platform's LocalLifecycleOwner when it exists and is not deprecated
    @Suppress("UNCHECKED_CAST")
    val lifecycleOwnerLocal: ProvidableCompositionLocal<LifecycleOwner> =
        runCatching {
            // Any failure here, such as a missing class or method, is caught by runCatching and
            // leads to the fallback local.
            val classLoader = LifecycleOwner::class.java.classLoader!!
            val method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalLifecycleOwner")
            if (method.annotations.any { it is Deprecated }) {
                null
            } else {
                method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
            }
        }.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner> {
            // Reading the fallback local without a provider throws IllegalStateException.
            error("LocalLifecycleOwner not present")
        }
}
