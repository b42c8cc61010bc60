package app.defaults

import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.zenvitix.marine.androidapp.utils.currentCountry

/**
 * The map's camera when neither a given location, a saved context nor a device position is known: the centre of the
 * device language's country at the country zoom (4).
 */
object MapDefaults {
    fun defaultCamera(): DefaultCamera = DefaultCamera(currentCountry.coordinates, 4f)
}

/** A camera position: where the map is centred and at which zoom. */
data class DefaultCamera(val latLng: LatLng, val zoom: Float)
