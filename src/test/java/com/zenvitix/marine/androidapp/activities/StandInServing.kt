package com.zenvitix.marine.androidapp.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.managers.DataManager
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
