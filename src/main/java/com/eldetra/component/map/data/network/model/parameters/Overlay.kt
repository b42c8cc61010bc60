/*
 * Plain value that ties an overlay type to its group, name, parameter string, drawable id and
 * play-mode hiding flag.
 */
package com.eldetra.component.map.data.network.model.parameters

data class Overlay(
    val groupId: Int,
    val type: OverlayTypeId,
    val name: String,
    val param: String,
    val drawableId: Int,
    val isHideInPlayMode: Boolean,
)
