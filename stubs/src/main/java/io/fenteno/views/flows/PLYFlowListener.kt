// Stand-in for the paywall SDK's flow listener (io.fenteno.views.flows.PLYFlowListener), which no
// registry serves: the host of a flow builds the presentation view that a modal step asks for.
package io.fenteno.views.flows

import android.content.Context
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.views.presentation.PLYPresentationView

interface PLYFlowListener {
    fun onPresentationRequest(context: Context, properties: PLYPresentationProperties?): PLYPresentationView?
}
