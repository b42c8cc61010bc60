package com.zenvitix.marine.data.network

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.fasterxml.jackson.core.type.TypeReference
import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.core.model.wsresults.SearchResultEnvelope
import com.zenvitix.marine.core.requests.JacksonJsonRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older search (recherche.php) through the app's Volley client: a JacksonJsonRequest with the
 * TypeReference DataManager uses, against the web service stand-in, on the path URLUtils.buildURL
 * makes ("meteoconsultmarine/android/100/<lang>/v30/<key>.php").
 */
@RunWith(RobolectricTestRunner::class)
class WebServiceStandInLegacyTest {

    private lateinit var standIn: StandInProcess

    @Before
    fun start() { standIn = StandInProcess() }

    @After
    fun stop() { standIn.stop() }

    private fun search(query: String): List<Spot> {
        val queue = Volley.newRequestQueue(ApplicationProvider.getApplicationContext())
        var result: List<Spot>? = null
        var failure: VolleyError? = null
        val url = "${standIn.url}meteoconsultmarine/android/100/fr/v30/recherche.php?$query"
        queue.add(JacksonJsonRequest(Request.Method.GET, url, { failure = it }, { result = it.content },
            object : TypeReference<SearchResultEnvelope<Spot>>() {}))
        val end = System.currentTimeMillis() + 20_000
        while (result == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        queue.stop()
        return result ?: throw AssertionError("no answer", failure)
    }

    @Test
    fun searchByWordTypeAndCoast() {
        assertEquals(listOf(102L, 101L), search("rech=Brumes&type=48,49").map { it.id })
        assertEquals(listOf(201L), search("rech=brumes&type=115,116").map { it.id })
        assertEquals(listOf("Lac de Nullepart"), search("lat=46.5&lon=0.5&interieur=O").map { it.name })
        val withTides = search("lat=47.1&lon=-2.3&maree=1")
        assertEquals(listOf(101L, 102L, 103L), withTides.map { it.id })
        assertTrue(withTides.all { it.filterLocationType == Spot.FilterLocationType.Coast })
    }
}
