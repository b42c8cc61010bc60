package analytics

import android.content.Context
import app.settings.userDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserIdLoader(
    private val context: Context,
) {
    /**
     * first() takes only the current stored value and stops collecting. Returns null when
     * the stored id is null.
     */
    suspend fun load(): String? =
        context.userDataStore.data.map { it.id }.first()
}
