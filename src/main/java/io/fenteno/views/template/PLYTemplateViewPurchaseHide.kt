/*
 * Function object that calls hideProgress on the given template view.
 */
package io.fenteno.views.template

internal class PLYTemplateViewPurchaseHide(
    private val view: PLYTemplateView
) : () -> Unit {
    
    override fun invoke() {
        view.hideProgress()
    }
}
