/*
 * Function object that closes the given template view through its onClose.
 */
package io.fenteno.views.template

internal class PLYTemplateViewVerifyClose(
    private val view: PLYTemplateView
) : () -> Unit {
    
    override fun invoke() {
        view.onClose()
    }
}
