package com.fenmelio.appconsent.core.dao

import android.content.SharedPreferences
import com.fenmelio.appconsent.core.model.reducer.State
import com.google.gson.Gson

/**
 * Keeps the consent [State]: the saved one in [preferences] (as JSON), and a temporary one in
 * memory holding the answers given since the last save.
 */
class StateDao(
    private val preferences: SharedPreferences,
    private val gson: Gson = Gson()
) {
    private var temporaryState: State? = null

    /** The saved state, or null when none was saved yet. */
    fun getState(): State? =
        preferences.getString(KEY_STATE, null)?.let { gson.fromJson(it, State::class.java) }

    /** Saves [newState]; it also becomes the temporary state. True when it was written. */
    fun save(newState: State): Boolean {
        temporaryState = newState
        return preferences.edit().putString(KEY_STATE, gson.toJson(newState)).commit()
    }

    /** Same as [getState]. */
    @get:JvmName("stateValue")
    val state: State?
        get() = getState()

    /** The temporary state; without one, the saved state (or an empty one). */
    fun getTemporaryState(): State = temporaryState ?: getState() ?: State()

    /** Keeps [state] as the temporary state, without saving it. */
    fun saveTemporaryState(state: State): Boolean {
        temporaryState = state
        return true
    }

    private companion object {
        const val KEY_STATE = "appconsent_state"
    }
}
