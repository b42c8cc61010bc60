package app.settings

import android.content.Context
import app.adapter2.AdapterHub
import app.files.FileProducer
import app.handlers.FileCorruptionHandler
import app.storage.DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Private, so this store is reached only from this file. File work runs on the IO dispatcher, and
 * the SupervisorJob keeps one failed child from cancelling the scope.
 */
private val Context.interactiveMapSettingsDataStore by DataStoreFactory(
    FileProducer(AdapterHub(15), 13),
    FileCorruptionHandler(26),
    CoroutineScope(Dispatchers.IO + SupervisorJob())
)
