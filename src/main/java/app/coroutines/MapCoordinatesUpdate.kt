/*
 * Builds the update applied to the stored map settings when the map moves. Given the current
 * settings, it sets the given latitude, longitude and zoom on either the radar context or the
 * wind-wave context, chosen by the radar flag, and returns the rebuilt settings. Being a suspend
 * function object, it can be handed to a data store's updateData as the transform.
 */
package app.coroutines

import com.zenvitix.marine.Coordinates
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.MapUserContext

class MapCoordinatesUpdate(
    private val latitude: Double,
    private val longitude: Double,
    private val radar: Boolean,
    private val zoom: Float,
) : suspend (InteractiveMapSettings) -> InteractiveMapSettings {
    override suspend operator fun invoke(settings: InteractiveMapSettings): InteractiveMapSettings {
        val settingsBuilder = settings.toBuilder()

        val coordinates = Coordinates.newBuilder().apply {
            setLatitude(this@MapCoordinatesUpdate.latitude)
            setLongitude(this@MapCoordinatesUpdate.longitude)
        }.build()

        // The same flag picks the context written back below, so a move in one mode leaves the
        // other mode's context as it was.
        val dataContext = if (radar) settings.radarContext else settings.windWaveContext

        // Keeps the existing context values and only moves the map, or starts a new context.
        val mapUserContext = dataContext?.toBuilder()?.apply {
            setZoom(this@MapCoordinatesUpdate.zoom)
            setCoordinates(coordinates)
        } ?: MapUserContext.newBuilder().apply {
            setZoom(this@MapCoordinatesUpdate.zoom)
            setCoordinates(coordinates)
        }

        settingsBuilder.apply {
            // Each branch calls build on the shared builder, so one branch yields the chosen
            // context with the new zoom and coordinates.
            if (radar) setRadarContext(mapUserContext.build()) else setWindWaveContext(mapUserContext.build())
        }
        return settingsBuilder.build()
    }
}
