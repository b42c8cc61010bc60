package app.coroutines

import app.datastore.ApplicationDataStore

/**
 * Exposes the data store that SettingsUpdateJob writes unit settings through.
 */
class DataStoreHolder(val dataStore: ApplicationDataStore, kind: Int)
