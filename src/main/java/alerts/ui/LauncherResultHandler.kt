package alerts.ui

import alerts.model.ClosedState
import alerts.model.OpenState
import app.purchase2.BaseStateViewModel
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class LauncherResultHandler(
    private val branch: Int,
    private val launcher: PermissionState,
    private val controller: BaseStateViewModel,
    private val visible: MutableState<Boolean>
) {
    suspend fun run() {
        when (branch) {
            0 -> {

                // Ask for the permission unless it is already granted
                if (launcher.status != PermissionStatus.Granted) {
                    // Set before launching, so the re-check branch acts only once a request has
                    // been made.
                    visible.value = true

                    // At this point visible is already true, even if this throws.
                    // (throws "ActivityResultLauncher cannot be null" when no launcher is set)
                    launcher.launchPermissionRequest()
                } else {
                    controller.ready = true

                    controller.contentState.value = OpenState

                    controller.refresh()
                }
            }
            else -> {

                // Re-check the permission once the request has been shown
                if (visible.value) {

                    if (launcher.status == PermissionStatus.Granted) {
                        controller.ready = true

                        controller.contentState.value = OpenState

                        controller.refresh()
                    } else {
                        // If the re-check still fails, ready is cleared and the closed state
                        // shown; refresh is not called.
                        controller.ready = false

                        controller.contentState.value = ClosedState
                    }
                }
            }
        }
    }
}
