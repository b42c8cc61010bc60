// Stand-in for the paywall SDK's paywall action model (io.fenteno.views.presentation.models.Action),
// whose class is missing from this source tree and is served by no registry: only the members the SDK
// files use. A navigate action opens its url in the device's browser.
package io.fenteno.views.presentation.models

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import io.fenteno.ext.ActionType
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYLogger
import io.fenteno.managers.PLYManager
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Action(
    val type: ActionType,
    val url: String? = null
) : Parcelable {

    /** Runs the action: a navigate action opens [url] in a browser (nothing without url or SDK context). */
    suspend fun start() {
        when (type) {
            ActionType.navigate -> {
                val target = url ?: return
                val context = PLYManager.getSafeContext()
                if (context == null) {
                    PLYLogger.internalLog("Cannot open $target: the SDK has no context", null, LogLevel.ERROR)
                    return
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: android.content.ActivityNotFoundException) {
                    PLYLogger.internalLog("No application can open $target", e, LogLevel.ERROR)
                }
            }
        }
    }
}
