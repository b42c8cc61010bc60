/*
 * Flow collector that passes each emitted State, in order, to the given view's
 * onPurchaseStateChanged.
 */
package io.fenteno.views.template

import io.fenteno.ext.State

import kotlinx.coroutines.flow.FlowCollector

internal class PLYTemplateViewStateCollector<T>(
    private val view: PLYTemplateView
) : FlowCollector<State> {
    
    override suspend fun emit(value: State) {
        view.onPurchaseStateChanged(value)
    }
}
