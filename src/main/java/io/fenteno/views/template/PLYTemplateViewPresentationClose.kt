/*
 * Function object that closes the given template view by calling onClose.
 */
package io.fenteno.views.template

internal class PLYTemplateViewPresentationClose(
    private val view: PLYTemplateView
) : () -> Unit {
    
    override fun invoke() {
        view.onClose()
    }
}
