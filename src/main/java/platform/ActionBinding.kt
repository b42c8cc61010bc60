@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE") // activity-compose's launcher holder is internal

package platform

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.compose.runtime.DisposableEffectResult

/**
 * What app.lambdas.BranchLambda kind 3's DisposableEffect (activity-compose's rememberLauncherForActivityResult)
 * hands back: when the effect leaves the composition, the launcher [holder] holds is unregistered (kind 1).
 */
class ActionBinding(private val holder: ActivityResultLauncherHolder<*>, private val kind: Int) : DisposableEffectResult {

    override fun dispose() {
        holder.unregister()
    }
}
