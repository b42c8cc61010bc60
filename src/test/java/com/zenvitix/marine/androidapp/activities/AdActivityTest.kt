package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import com.zenvitix.marine.androidapp.activities.forcast.ForcastActivity
import com.zenvitix.marine.androidapp.application.MeteoMarineApplication
import com.zenvitix.marine.androidapp.model.ws.Pub
import com.zenvitix.marine.androidapp.model.ws.PubRegie
import com.zenvitix.marine.androidapp.start.AppStarter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older ad screen tries its agencies in turn (Smart, then Google); when none fills, it goes on to the legacy
 * forecast map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MeteoMarineApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdActivityTest {
    @Test
    fun withNoAdFilledTheAdScreenGoesOnToTheForecastMap() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        fun regie(name: String, infos: Map<String, String>) = PubRegie().apply { setName(name); setInfos(HashMap(infos)) }
        val ad = Pub(listOf(
            regie(PubRegie.REGIE_SMART, mapOf("siteId" to "1", "sas_pageid" to "2", "sas_formatid" to "3")),
            regie(PubRegie.REGIE_GOOGLE, mapOf("adUnitID" to "unit"))
        ))
        val screen = AppStarter.launch(Intent(app, AdActivity::class.java).putExtra("ad", ad), hops = 1)
        assertEquals(ForcastActivity::class.java, screen.javaClass)
        assertFalse(screen.isFinishing)
    }
}
