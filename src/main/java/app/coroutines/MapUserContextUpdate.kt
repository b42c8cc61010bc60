package app.coroutines

import com.zenvitix.marine.Coordinates
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.MapUserContext
import com.eldetra.component.map.data.network.model.parameters.LatLng

class MapUserContextUpdate(
    private val zoom: Float,
    private val name: String?,
    private val tags: List<String?>,
    private val label: String?,
    private val note: String?,
    private val radar: Boolean,
    private val location: LatLng,
) : suspend (InteractiveMapSettings) -> InteractiveMapSettings {
    override suspend operator fun invoke(settings: InteractiveMapSettings): InteractiveMapSettings {
        val interactiveMapSettings = settings.toBuilder()
        // Starts from an empty context rather than the stored one, so fields not set here are not
        // carried over.
        val dataContext = MapUserContext.newBuilder()
        dataContext.setZoom(zoom)

        dataContext.setCoordinates(Coordinates.newBuilder().apply {
            setLatitude(location.latitude)
            setLongitude(location.longitude)
        }.build())
        dataContext.setModelId(name)
        // Tags are passed as given, including any null entries.
        dataContext.addAllOverlayIds(tags)
        dataContext.setParameterId(label)
        dataContext.setProviderId(note)


        // Only the context chosen by radar is written; the other stays as in settings.
        if (radar) interactiveMapSettings.setRadarContext(dataContext.build()) else interactiveMapSettings.setWindWaveContext(
            dataContext.build()
        )

        return interactiveMapSettings.build()
    }
}
