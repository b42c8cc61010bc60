/*
 * Creates the Context-bound DataStore for application data in appData.pb.
 */
package app.settings

import android.content.Context
import androidx.datastore.dataStore

val Context.appDataStore by dataStore(
    fileName = "appData.pb",
    serializer = ApplicationDataSerializer
)
