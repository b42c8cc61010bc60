package app.settings

import android.content.Context
import androidx.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Read through Context.getInteractiveMapSettingsDataStore (data/datastore/serializer). File work runs on the IO
 * dispatcher, and the SupervisorJob keeps one failed child from cancelling the scope.
 */
internal val Context.interactiveMapSettingsDataStore by dataStore("interactiveMapSettings.pb",
    InteractiveMapSettingsSerializer,
    produceMigrations = { listOf() },
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)
