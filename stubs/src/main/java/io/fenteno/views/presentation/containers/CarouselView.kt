// Stand-in for the paywall SDK's io.fenteno.views.presentation.containers.CarouselView (the SDK is served by no
// registry): only the members its callers use. A page's click hands its component to the carousel's callback.
package io.fenteno.views.presentation.containers

import android.view.View
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.views.FentenoView

class CarouselView {
    /** A page of the carousel. */
    class Holder {
        companion object {
            @JvmStatic
            fun b(component: Component, view: FentenoView, onClick: (Component) -> Unit, clicked: View) {
                onClick(component)
            }
        }
    }
}
