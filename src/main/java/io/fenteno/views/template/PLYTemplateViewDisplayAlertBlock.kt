/*
 * Function object that runs the wrapped block if present; null does nothing.
 */
package io.fenteno.views.template

internal class PLYTemplateViewDisplayAlertBlock(
    private val block: (() -> Unit)?
) : () -> Unit {
    
    override fun invoke() {
        block?.invoke()
    }
}
