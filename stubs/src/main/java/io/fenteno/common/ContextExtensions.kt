// Stand-in for the paywall SDK's context helpers (io.fenteno.common), missing from this source tree and
// served by no registry: only those the template view and fragment call.
package io.fenteno.common

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

/** The activity this context is or wraps, if any. */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** Whether the device is a TV. */
fun Context.isTV(): Boolean =
    (getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

/** "TV" on a TV, "MOBILE" otherwise. */
fun Context.getDeviceType(): String = if (isTV()) "TV" else "MOBILE"

/** The string resource [id]. */
fun Context.plyString(id: Int): String = getString(id)
