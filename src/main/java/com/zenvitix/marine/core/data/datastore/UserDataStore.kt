/*
 * Declares how a favorite version date is saved, observed as a stream and cleared.
 */
package com.zenvitix.marine.core.data.datastore

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface UserDataStore {
    suspend fun setFavoriteVersion(version: Date)
    fun getFavoriteVersion(): Flow<Date?>
    suspend fun clear()
}
