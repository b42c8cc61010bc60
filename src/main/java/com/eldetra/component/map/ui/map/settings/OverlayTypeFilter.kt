package com.eldetra.component.map.ui.map.settings

import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.Parameter

// True for overlays whose type the parameter does not list; false when the parameter has no overlay list
internal class OverlayTypeFilter(private val parameter: Parameter) : (Overlay) -> Boolean {
    /**
     * Comparing with false turns a null overlay list into false, so such overlays are kept.
     */
    override fun invoke(it: Overlay) = parameter.overlays?.contains(it.type) == false
}
