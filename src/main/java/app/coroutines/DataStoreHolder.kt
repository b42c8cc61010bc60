package app.coroutines

import androidx.datastore.core.DataStore
import com.zenvitix.marine.ApplicationData

/**
 * Exposes the data store that SettingsUpdateJob writes unit settings through.
 */
class DataStoreHolder(val dataStore: DataStore<ApplicationData>, kind: Int)
