/*
 * Navigation event carrying the coastal zone built from a favorite.
 */
package app.home

import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone

internal data class NavigateToCoastalZone(val coastalZone: CoastalZone) : NavigationEvent()
