package app.coroutine

import android.content.Context
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.datastore.serializer.userDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The support block of the support mail: the push registration id kept in the app's preferences
 * ("registration_id"), empty when none was stored.
 */
suspend fun loadSupportInfo(context: Context): String? = withContext(Dispatchers.IO) {
    context.getSharedPreferences(context.getString(R.string.application_package), Context.MODE_PRIVATE)
        .getString("registration_id", "")
}

/** The user id held in the user data store (empty for a user who never logged in). */
suspend fun loadUserId(context: Context): String = context.userDataStore.data.first().id
