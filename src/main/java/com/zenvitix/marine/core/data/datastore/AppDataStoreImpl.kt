/*
 * Keeps both map flags in a Preferences DataStore, each under its own boolean key. Setters write
 * through edit, and readers map the data flow to that key's value. The blocking variants wrap the
 * suspend or Flow calls in runBlocking, which holds the calling thread until the write ends or the
 * first value arrives.
 */
package com.zenvitix.marine.core.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppDataStoreImpl @Inject constructor(
    private val dataStore:DataStore<Preferences>
) : AppDataStore {

    //Map Interactive
    private val keyInteractiveMapEnable = booleanPreferencesKey("isInteractiveMapEnable")

    override suspend fun setInteractiveMapEnable(isEnable: Boolean) {
        // edit runs the change as one transaction and suspends until it has been written.
        dataStore.edit { it[keyInteractiveMapEnable] = isEnable }
    }

    override fun setInteractiveMapEnableBlocking(isEnable: Boolean) {
        // The calling thread waits here, so the value is stored when this returns.
        runBlocking { setInteractiveMapEnable(isEnable) }
    }

    override fun isInteractiveMapEnable(): Flow<Boolean> {
        // A key that was never set maps to false, so the map stays disabled until a setter runs.
        return dataStore.data.map { it[keyInteractiveMapEnable] ?: false }
    }

    /**
     * first() takes the single current value and then stops collecting.
     */
    override fun isInteractiveMapEnableBlocking(): Boolean = runBlocking { isInteractiveMapEnable().first() }


    //Map Interactive (debuggable)
    private val keyInteractiveMapDebuggable = booleanPreferencesKey("isInteractiveMapDebuggable")

    override suspend fun setInteractiveMapDebuggable(isDebuggable: Boolean) {
        dataStore.edit { it[keyInteractiveMapDebuggable] = isDebuggable }
    }

    override fun setInteractiveMapDebuggableBlocking(isDebuggable: Boolean) {
        runBlocking { setInteractiveMapDebuggable(isDebuggable) }
    }

    override fun isInteractiveMapDebuggable(): Flow<Boolean> {
        // A missing key defaults to false, the same as the enable flag.
        return dataStore.data.map { it[keyInteractiveMapDebuggable] ?: false }
    }

    @Throws(InterruptedException::class)
    override fun isInteractiveMapDebuggableBlocking(): Boolean = runBlocking { isInteractiveMapDebuggable().first() }

}
