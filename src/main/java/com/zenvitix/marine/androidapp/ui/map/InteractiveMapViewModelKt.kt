/*
 * Zoom levels for opening the map: 4 with no position, 10 when centred on a given one.
 */
@file:JvmName("InteractiveMapViewModelKt")

package com.zenvitix.marine.androidapp.ui.map

internal const val ZOOM_DEFAULT = 4

internal const val ZOOM_DEFAULT_LOCATION = 10
