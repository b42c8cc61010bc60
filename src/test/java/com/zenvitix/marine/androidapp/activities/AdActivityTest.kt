/*
 * Launches AdActivity inside AppStarter.withApp with legacy = true and standIn = false, giving it
 * a Pub whose agency entries are built by hand, and checks where it goes when no agency fills. The
 * first test follows the one hop the screen makes. The second then runs past the timeout and
 * drains every activity still recorded as started, to check that none of them is a second forecast
 * map.
 */
package com.zenvitix.marine.androidapp.activities

import android.content.Intent
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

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
        // With hops = 1, the assertion below expects the returned screen to be the one AdActivity
        // went on to, not AdActivity itself.
        val screen = AppStarter.launch(Intent(app, AdActivity::class.java).putExtra("ad", ad), hops = 1)
        assertEquals(ForcastActivity::class.java, screen.javaClass)
        // The forecast screen that was reached is left running, not finishing.
        assertFalse(screen.isFinishing)
    }

    /** The ad screen gone on (no ad filled) before its 3 s timeout: the timeout then opens no second forecast map. */
    @Test
    fun theTimeoutAfterTheAdScreenWentOnOpensNothingMore() = AppStarter.withApp(standIn = false, legacy = true) { app ->
        val ad = Pub(listOf(PubRegie().apply { setName(PubRegie.REGIE_GOOGLE); setInfos(HashMap(mapOf("adUnitID" to "unit"))) }))
        val screen = AppStarter.launch(Intent(app, AdActivity::class.java).putExtra("ad", ad), hops = 1)
        assertEquals(ForcastActivity::class.java, screen.javaClass)
        // Four seconds of looper time runs past the 3 s timeout, so anything the timeout posts has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // generateSequence stops at the first null, so this takes every started intent still
        // queued and checks all of their class names.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), ForcastActivity::class.java.name in started)
    }
}
