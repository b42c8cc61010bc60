package com.zenvitix.marine.data.datastore.serializer

import android.content.Context
import androidx.datastore.core.DataStore
import app.settings.interactiveMapSettingsDataStore
import com.zenvitix.marine.InteractiveMapSettings

/** The interactive map's settings (app/settings/InteractiveMapSettingsStore, file interactiveMapSettings.pb): one store in the process, which the graph shares. */
fun Context.getInteractiveMapSettingsDataStore(): DataStore<InteractiveMapSettings> = applicationContext.interactiveMapSettingsDataStore
