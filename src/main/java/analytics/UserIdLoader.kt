/*
 * Reads the user id once: the id of the first value the user data store emits, possibly null.
 */
package analytics

import android.content.Context
import com.zenvitix.marine.data.datastore.serializer.getUserDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserIdLoader(
    private val context: Context,
) {
    suspend fun load(): String? =
        context.getUserDataStore().data.map { it.id }.first()
}
