// Stand-in for the paywall SDK's presentation view (io.fenteno.views.presentation.PLYPresentationView),
// which no registry serves: only the member the app calls. b is the SDK's action callback: it runs the
// given action and answers Unit.
package io.fenteno.views.presentation

class PLYPresentationView {
    companion object {
        @JvmStatic
        fun b(action: Function0<*>): Any {
            action.invoke()
            return Unit
        }
    }
}
