package alerts.ui

import alerts.model.ClosedState
import alerts.model.OpenState
import app.purchase2.BaseStateViewModel
import le.e_2
import le.h_2
import app.coroutine3.w0_2

class LauncherResultHandler(
    private val branch: Int,
    private val launcher: e_2,
    private val controller: BaseStateViewModel,
    private val visible: w0_2<Boolean>
) {
    suspend fun run() {
        when (branch) {
            0 -> {

                // Ask for the permission unless it is already granted
                if (launcher.b() != h_2.a) {
                    // Set before launching, so the re-check branch acts only once a request has
                    // been made.
                    visible.value = true

                    // At this point visible is already true, even if this throws.
                    val activityLauncher = launcher.e ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
                    activityLauncher.a(launcher.a)
                } else {
                    controller.ready = true

                    controller.contentState.value = OpenState

                    controller.refresh()
                }
            }
            else -> {

                // Re-check the permission once the request has been shown
                if (visible.value) {

                    if (launcher.b() == h_2.a) {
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
