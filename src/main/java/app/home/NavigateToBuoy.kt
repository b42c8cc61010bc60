/*
 * Navigation event carrying the buoy that a favorite resolves to.
 */
package app.home

import com.zenvitix.marine.androidapp.data.model.referential.Buoy

internal data class NavigateToBuoy(val buoy: Buoy) : NavigationEvent()
