// Stand-in for the paywall SDK's io.fenteno.views.presentation.containers.HStackView (the SDK is served by no registry): only
// the member its callers use. The stand-in shows no presentation, so a stack puts nothing in it.
package io.fenteno.views.presentation.containers

import io.fenteno.views.presentation.models.Stack

class HStackView {
    companion object {
        @JvmStatic
        fun f(stack: Stack, view: HStackView) {
        }
    }
}
