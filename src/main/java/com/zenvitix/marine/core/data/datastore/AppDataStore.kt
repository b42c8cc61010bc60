/*
 * Declares two boolean map settings: one enables the interactive map and one makes it debuggable.
 * Each has a suspend setter and a Flow reader for Kotlin callers. Each also has deprecated
 * blocking setters and getters for Java callers that cannot call suspend functions.
 */
package com.zenvitix.marine.core.data.datastore

import kotlinx.coroutines.flow.Flow

interface AppDataStore {
    //Map interactive
    suspend fun setInteractiveMapEnable(isEnable: Boolean)

    /**
     * use [setInteractiveMapEnable]
     */
    @Deprecated("To be used only from a java class")
    fun setInteractiveMapEnableBlocking(isEnable: Boolean)

    /**
     * Returns a Flow, so callers collect it to get the current value and its later changes.
     */
    fun isInteractiveMapEnable(): Flow<Boolean>

    /**
     * use [isInteractiveMapEnable] in kotlin
     */
    @Deprecated("To be used only from a java class")
    fun isInteractiveMapEnableBlocking(): Boolean

    //Map interactive (debuggable)
    suspend fun setInteractiveMapDebuggable(isDebuggable: Boolean)

    /**
     * use [setInteractiveMapDebuggable]
     */
    @Deprecated("To be used only from a java class")
    fun setInteractiveMapDebuggableBlocking(isDebuggable: Boolean)

    /**
     * Like the enable flag, this is read as a Flow rather than as a single value.
     */
    fun isInteractiveMapDebuggable(): Flow<Boolean>

    /**
     * use [isInteractiveMapDebuggable] in kotlin
     */
    @Deprecated("To be used only from a java class")
    @Throws(InterruptedException::class)
    fun isInteractiveMapDebuggableBlocking(): Boolean

}
