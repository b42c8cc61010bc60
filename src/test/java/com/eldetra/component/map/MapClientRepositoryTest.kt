/*
 * Starts one StandInProcess for the whole class and builds MapClientRepository on its url plus the
 * path "map/v30/fr/". It then checks what is parsed from the answers: groups, parameter names,
 * overlay group ids, the timeline granularity, a provider's legend looked up at the display date,
 * models, legend types, values and units. The process is stopped once, after all tests.
 */
package com.eldetra.component.map

import com.eldetra.component.map.data.network.MapClientRepository
import com.eldetra.component.map.data.network.model.legends.LegendTypeId
import com.eldetra.component.map.data.network.model.parameters.GroupType
import com.eldetra.component.map.data.network.model.parameters.OverlayTypeId
import com.zenvitix.marine.data.network.StandInProcess
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

/**
 * The map component's repository against the web service stand-in (sample map.json), at the base
 * URL the app builds from map_api_base_url for version v30 and locale fr.
 */
class MapClientRepositoryTest {

    companion object {
        /**
         * Set in the BeforeClass method; reading it before that throws.
         */
        private lateinit var standIn: StandInProcess

        @BeforeClass
        @JvmStatic
        fun start() {
            standIn = StandInProcess()
        }

        @AfterClass
        @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun parametersAndLegendsComeFromTheSample() = runBlocking {
        val repository = MapClientRepository(standIn.url + "map/v30/fr/", "test-agent")

        // The !! turns a null answer into an exception rather than an assertion failure.
        val parameters = repository.getParameters()!!
        assertEquals(listOf(GroupType.WINDS to "Vent", GroupType.WAVE to "Mer"), parameters.groups.map { it.type to it.name })
        assertEquals(listOf("Vent moyen", "Rafales", "Hauteur des vagues"), parameters.parameters.map { it.name })
        assertEquals(listOf(0, 0, 0, 1), parameters.overlays.map { it.groupId })
        assertEquals(OverlayTypeId.PARTICLES, parameters.overlays[0].type)
        val wind = parameters.parameters[0]
        assertEquals(60, wind.timeline.cursorGranularity)
        // The legend is reached by date: the first provider's parameter at the timeline's display
        // date, whose first legend has id 1, one of the ids that getLegends lists.
        assertEquals(1, wind.providers[0].getProviderParamByDateTime(wind.timeline.displayDate)!!.legends[0].id)
        assertEquals(listOf("GLOBAL-25", "COAST-2"), parameters.models.map { it.name })

        val legends = repository.getLegends()!!
        assertEquals(listOf(1, 2, 3), legends.legends.map { it.id })
        assertEquals(LegendTypeId.STEP, legends.legends[2].type)
        assertEquals(listOf(0.0, 0.5, 1.0, 2.0, 3.0, 4.0), legends.legends[2].values)
        // Units are nested lists: this is the first unit list's second entry.
        assertEquals("nds", legends.units[0][1].name)
    }
}
