package app.map.fallback

import app.map.settings.MapContextInfo
import app.map.settings.MapLocation
import app.map.settings.OverlayConfiguration
import com.eldetra.component.map.data.network.model.legends.LegendsContent
import com.eldetra.component.map.data.network.model.parameters.Group
import com.eldetra.component.map.data.network.model.parameters.GroupType
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.data.network.model.parameters.Overlay
import com.eldetra.component.map.data.network.model.parameters.OverlayTypeId
import com.eldetra.component.map.data.network.model.parameters.OverlayTypeId.ARROWS
import com.eldetra.component.map.data.network.model.parameters.OverlayTypeId.COLORS
import com.eldetra.component.map.data.network.model.parameters.OverlayTypeId.PARTICLES
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider
import com.eldetra.component.map.data.network.model.parameters.Timeline
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The map's selection: the context's parameter, else the asked ids, else the first group's parameter; the
 * context's overlays, else the parameters' default overlays, one per type; the context's provider for its parameter.
 */
@RunWith(RobolectricTestRunner::class)
class MapParameterStateTest {
    private val day = LocalDateTime.of(2026, 12, 17, 12, 0)
    private fun overlay(type: OverlayTypeId, name: String) = Overlay(1, type, name, name, 0, false)
    private fun provider(id: Int) = Provider(id, "P$id", "", null, null, null, day, day.plusDays(3))
    private fun parameter(id: Int, group: GroupType, defaults: List<OverlayTypeId>, display: LocalDateTime) =
        Parameter(id, id, "param$id", group, null, listOf(provider(1), provider(2)), defaults, defaults,
            Timeline(day, null, day.plusDays(3), display, 1, "", 1, 1, "", 1, 1, "", true, 1, 1L, true))

    private val wind = parameter(10, GroupType.WINDS, listOf(COLORS, ARROWS), day)
    private val wave = parameter(20, GroupType.WAVE, listOf(ARROWS, PARTICLES), day.plusHours(6))
    private val configuration = OverlayConfiguration(
        listOf(overlay(COLORS, "colors"), overlay(ARROWS, "arrows"), overlay(ARROWS, "arrows2"), overlay(PARTICLES, "particles")),
        listOf(Group(GroupType.WAVE, "Wave", 1)), listOf(wind, wave), emptyList(), LegendsContent(emptyList(), emptyList(), emptyList()))

    private fun state(parameterId: String?, overlayIds: List<String>?, providerId: String?, parameterIds: List<Int>?) =
        MapParameterState(configuration, MapContextInfo(MapLocation(LatLng(47.0, -2.0), 6f), parameterId, overlayIds, providerId, null), parameterIds)

    @Test
    fun selectionFallsFromContextToAskedIdsToFirstGroup() {
        val fromContext = state("10", null, "2", listOf(20))
        assertEquals(listOf(10), fromContext.parameters.map { it.id })
        assertEquals(listOf("colors", "arrows"), fromContext.overlays.map { it.name })
        assertEquals(2, fromContext.providersByParameter[10]?.providerId)
        assertEquals(day, fromContext.getDate())

        val asked = state("x", null, "2", listOf(10, 20))
        assertEquals(listOf(10, 20), asked.parameters.map { it.id })
        assertEquals(listOf("colors", "arrows", "particles"), asked.overlays.map { it.name })
        assertEquals(1, asked.providersByParameter[20]?.providerId)

        val firstGroup = state(null, listOf("3", "y"), null, null)
        assertEquals(listOf(20), firstGroup.parameters.map { it.id })
        assertEquals(listOf("arrows", "arrows2"), firstGroup.overlays.map { it.name })
        assertEquals(day.plusHours(6), firstGroup.getDate())
        // The states' writes (Compose snapshot state, outside a composition) post Compose's apply notification to the
        // main looper; it is delivered before the test ends: Robolectric drops what is left in the looper, and Compose's
        // main dispatcher, once started by an earlier Compose test, would then wait for it in every later test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
