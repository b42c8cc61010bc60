/*
 * Picks a measurement backend from the device's ad services extension level and wraps it in
 * MeasurementManagerImpl, returning null when no backend applies. get is the only entry point, and
 * the abstract methods describe what every returned manager offers, each answering through a
 * ListenableFuture.
 */
package app.measurement

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import app.adservices.MeasurementManagerCompat
import app.platform.MapUtils
import app.sdk.ExtensionVersionS
import app.sdk.ExtensionVersionT
import com.google.common.util.concurrent.ListenableFuture
import unnamed.HttpClientInitializer

abstract class MeasurementManager2 {

    companion object {
        fun get(context: Context): MeasurementManagerImpl? {
            Log.d("MeasurementManager", "AdServicesInfo.version=" + (if (Build.VERSION.SDK_INT >= 33) ExtensionVersionT.version() else 0))
            // From API 33 up, the T extension version decides; below that it counts as 0, so older
            // devices always fall through to the S check.
            val service = if (Build.VERSION.SDK_INT >= 33) ExtensionVersionT.version() else 0

            var mgr: MapUtils? = null

            mgr = when {

                service >= 5 -> MeasurementManagerCompat(context, 1)

                else -> {

                    // Only API 31 and 32 read the S extension version, and it must be at least 9;
                    // e.g. API 30 yields 0, so no manager is made.
                    val x = if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtensionVersionS.version() else 0

                    if (x >= 9) {
                        val initializer = HttpClientInitializer(context, 1)
                        // The adservices classes may be missing on Android S devices
                        val loaded = try {
                            initializer.invoke(context)
                        } catch (e: NoClassDefFoundError) {

                            Log.d("MeasurementManager", "Unable to find adservices code, check manifest for uses-library tag, versionS=" + (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtensionVersionS.version() else 0))
                            // A missing adservices class yields null instead of a crash, and get
                            // then returns null.
                            null
                        }
                        loaded as MapUtils?
                    } else {
                        null
                    }
                }
            }

            return if (mgr != null) MeasurementManagerImpl(mgr) else null

        }
    }

    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>
    abstract fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit>
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>

}
