package com.zenvitix.marine.androidapp.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.referential.Spot
import com.zenvitix.marine.androidapp.managers.DataManager
import com.zenvitix.marine.androidapp.start.AppStarter
import com.zenvitix.marine.data.network.StandInProcess

/**
 * This tree's web-service stand-in on a free port, with androidapp's DataManager (the coastal and tide
 * screens' requests) pointed at it: its context answers the string baseUrlWS with the stand-in's URL. Port
 * 8089, which the app names, is shared by every tree's tests on the machine, and a stand-in of another tree
 * there may lack the routes these screens call. Call after the Application's onCreate (which sets that context).
 */
internal fun dataManagerOnOwnStandIn(app: Context): StandInProcess {
    val service = StandInProcess()
    val base = app.resources
    @Suppress("DEPRECATION")
    val resources = object : Resources(base.assets, base.displayMetrics, base.configuration) {
        override fun getString(id: Int): String = if (id == R.string.baseUrlWS) service.url else super.getString(id)
    }
    DataManager.getInstance().context = object : ContextWrapper(app) {
        override fun getResources(): Resources = resources
    }
    return service
}

/** [dataManagerOnOwnStandIn] for core's DataManager too, which the older news list and login screens call directly. */
internal fun coreDataManagerOnOwnStandIn(app: Context): StandInProcess = dataManagerOnOwnStandIn(app).also {
    com.zenvitix.marine.core.managers.DataManager.getInstance().setApplicationContext(DataManager.getInstance().context)
}

/**
 * The sample harbour's tides (Port Quillon, [id]), opened as its bulletin's tide entry opens them (the "entity" extra,
 * a Spot), on this tree's own stand-in, which stops after [check].
 */
internal fun onHarbourTides(app: Context, id: Long = 101L, check: (TideActivity) -> Unit) {
    val service = dataManagerOnOwnStandIn(app)
    try {
        val spot = Spot()
        spot.setName("Port Quillon")
        spot.setId(id)
        spot.setEntityTypeInt(48)
        check(AppStarter.launch(Intent(app, TideActivity::class.java).putExtra("entity", spot), hops = 0) as TideActivity)
    } finally {
        service.stop()
    }
}
