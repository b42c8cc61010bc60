/*
 * Keeps at most one overlay per group through a toggle, and drops overlays flagged as hidden in
 * play mode.
 */
package com.eldetra.component.map.utils

import com.eldetra.component.map.data.network.model.parameters.Overlay

fun MutableList<Overlay>.update(overlay: Overlay) {
    // If the overlay was already present, removing it is the whole toggle; otherwise every overlay
    // sharing its groupId is cleared before it is added.
    if (!remove(overlay)) {
        removeIf { it.groupId == overlay.groupId }
        add(overlay)
    }
}

fun List<Overlay>.filterWithPlayMode(): List<Overlay> {
    val result: MutableList<Overlay> = mutableListOf()
    for (overlay in this) {
        if (!overlay.isHideInPlayMode) result.add(overlay)
    }
    return result
}
