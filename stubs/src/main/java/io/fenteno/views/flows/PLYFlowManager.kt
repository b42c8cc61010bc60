// Stand-in for the paywall SDK's flow manager (io.fenteno.views.flows.PLYFlowManager), which no registry
// serves: the app registers no custom (CLIENT) screen with the SDK, so none is placed in the container.
package io.fenteno.views.flows

import io.fenteno.ext.PLYPresentation

object PLYFlowManager {
    fun requestCustomScreen(containerId: Int, presentation: PLYPresentation, listener: PLYFlowListener?) {
    }
}
