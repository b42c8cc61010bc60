/*
 * Works out the app's development platform as a make and model, and writes them with the OS name
 * and release to JSON. The context constructor probes in order: a Crashlytics Unity version string
 * resource wins, then a Flutter asset, else both fields stay null. The second constructor stores
 * the given values. resolveColor reads the same two strings as colors inside a composition.
 */
package app.editorial

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import app.compose.composeValue
import com.google.firebase.crashlytics.internal.common.CommonUtils
import app.ui.theme.ColorConverter
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class DeviceInfo {
    @JvmField
    val make: String?

    @JvmField
    val model: String?

    constructor(context: Context) {
        var flutterAssetVersion: String? = null
        val appContext = context
        // An identifier of 0 means no such string resource exists, which sends the code to the
        // Flutter asset check instead.
        val unityVersionId = CommonUtils.getResourcesIdentifier(
            appContext,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )

        if (unityVersionId != 0) {
            this.make = "Unity"
            this.model = (appContext.resources.getString(unityVersionId))
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v(
                    "FirebaseCrashlytics",
                    "Unity Editor version is: ".plus(this.model),
                    null as Throwable?
                )
            }
        } else {
            val assetManager = appContext.assets
            if (assetManager != null) {
                try {
                    // Only whether the asset opens matters: success marks the app as Flutter and
                    // use closes the stream at once, while an IOException such as a missing file
                    // leaves the version null.
                    assetManager.open("flutter_assets/NOTICES.Z").use { input ->

                        flutterAssetVersion = "Flutter"
                    }
                } catch (e: IOException) {
                    flutterAssetVersion = null
                }
            }

            if (flutterAssetVersion != null) {
                this.make = "Flutter"
                this.model = null
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v(
                        "FirebaseCrashlytics",
                        "Development platform is: ".plus(this.make),
                        null as Throwable?
                    )
                }
            } else {
                this.make = null
                this.model = null
            }
        }
    }

    constructor(make: String?, model: String?, version: Int) {
        if (version == 1) {
            val osVersion = Build.VERSION.RELEASE
        }
        this.make = make
        this.model = model
    }

    /**
     * Returns null instead of throwing if a put fails; osVersion is read from Build on each call
     * rather than stored.
     */
    fun toJson(): JSONObject? {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("deviceMake", this.make)
            jsonObject.put("deviceModel", this.model)
            jsonObject.put("os", "Android")
            jsonObject.put("osVersion", Build.VERSION.RELEASE)
            return jsonObject
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Resolves the color value from the stored color strings.
     * The model is used when [DarkTheme.isEnabled] holds and the model is present and not blank;
     * otherwise the make is used.
     *
     * @param composer The Composer instance of the current composition.
     * @return The color value as a Long.
     */
    fun resolveColor(composer: Composer): Long {
        // The start and end calls must stay paired around the composable read, so the group closes
        // before the method returns.
        composer.startReplaceGroup(-1851232789)
        val item: String? = this.model

        // The model wins only in dark theme and when it is not blank; for example, dark theme with
        // model " " falls back to the make.
        val item2 = if (composer.composeValue { isSystemInDarkTheme() } && item != null && !item.isBlank()) item else this.make
        // The chosen string must be a color that Color.parseColor accepts, such as "#1E88E5", or
        // the call throws.
        val color = Color.parseColor(item2)
        val composeColor = ColorConverter.fromArgb(color)
        composer.endReplaceGroup()
        return composeColor
    }

}
