// Stand-in for the paywall SDK's io.fenteno.views.template.PresentationProperties (the SDK is served by no
// registry): a presentation on screen as PLYViewController keeps it. The SDK's component engine (its videos
// and timers) is not in the tree, so being shown, hidden or destroyed starts or stops nothing.
package io.fenteno.views.template

import io.fenteno.models.PLYPresentation

class PresentationProperties(val presentation: PLYPresentation) {

    fun onDisplayed() {}

    fun onHidden() {}

    fun onDestroy() {}
}
