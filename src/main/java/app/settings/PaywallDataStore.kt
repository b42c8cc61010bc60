/*
 * Creates the Context-bound DataStore for paywall data in paywallData.pb.
 */
package app.settings

import android.content.Context
import androidx.datastore.dataStore

val Context.paywallDataStore by dataStore(
    fileName = "paywallData.pb",
    serializer = PaywallDataSerializer
)
