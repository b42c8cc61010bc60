package app.settings

import android.content.Context
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.adapter2.AdapterHub
import com.zenvitix.marine.InteractiveMapSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Read through Context.getInteractiveMapSettingsDataStore (data/datastore/serializer). File work runs on the IO
 * dispatcher, and the SupervisorJob keeps one failed child from cancelling the scope.
 */
@Suppress("UNCHECKED_CAST")
internal val Context.interactiveMapSettingsDataStore by dataStore("interactiveMapSettings.pb",
    AdapterHub(15, 0.toByte()) as Serializer<InteractiveMapSettings>,
    produceMigrations = { listOf() },
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)
