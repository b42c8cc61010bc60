/*
 * Creates the Context-bound DataStore for user data in userData.pb, using an AdapterHub serializer
 * cast to the UserData type.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import app.adapter2.AdapterHub
import com.zenvitix.marine.UserData

/**
 * The cast is unchecked, so a type mismatch would only appear when data is read or written.
 */
@Suppress("UNCHECKED_CAST")
val Context.userDataStore by dataStore(
    fileName = "userData.pb",
    serializer = AdapterHub(16, 0.toByte()) as Serializer<UserData>
)
