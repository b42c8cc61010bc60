package com.fenmelio.appconsent.core.dao

import android.content.Context
import com.fenmelio.appconsent.core.api.ConsentHttp
import com.fenmelio.appconsent.core.model.api.proto.Configuration

/**
 * The notice configuration bundled with the app (assets/[ASSET_NAME], JSON); used when the server
 * gave none. Without the asset, the default configuration.
 */
class ConfigurationDao(private val context: Context) {
    fun getConfigurationFromAssets(): Configuration = try {
        val text = context.assets.open(ASSET_NAME).bufferedReader().use { it.readText() }
        ConsentHttp.json.decodeFromString(Configuration.serializer(), text)
    } catch (e: java.io.IOException) {
        Configuration()
    }

    private companion object {
        const val ASSET_NAME = "appconsent_configuration.json"
    }
}
