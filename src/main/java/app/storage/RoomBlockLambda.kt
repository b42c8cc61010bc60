package app.storage

import androidx.datastore.preferences.core.MutablePreferences

// Adapts a plain preferences editor to the suspending transform expected by DataStore.edit.
class RoomBlockLambda(private val block: (MutablePreferences) -> Unit) : suspend (MutablePreferences) -> Unit {

    /**
     * The block cannot suspend, and an exception from it aborts the whole edit.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        block(preferences)
    }
}
