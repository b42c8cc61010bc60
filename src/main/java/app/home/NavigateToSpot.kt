/*
 * Navigation event carrying the spot built from a stored favorite.
 */
package app.home

import com.zenvitix.marine.androidapp.data.model.referential.Spot

internal data class NavigateToSpot(val spot: Spot) : NavigationEvent()
