package com.zenvitix.marine.data.datastore.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.settings.InteractiveMapSettingsSerializer
import com.zenvitix.marine.InteractiveMapSettings

/** The interactive map's settings (file interactiveMapSettings.pb): one store in the process, which the graph shares. */
private val Context.interactiveMapSettingsStore by dataStore("interactiveMapSettings.pb", InteractiveMapSettingsSerializer)

fun Context.getInteractiveMapSettingsDataStore(): DataStore<InteractiveMapSettings> = applicationContext.interactiveMapSettingsStore
