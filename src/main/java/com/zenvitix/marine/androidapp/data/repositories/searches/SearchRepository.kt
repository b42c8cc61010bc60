/*
 * Contract for observing stored searches and saving a new one.
 */
package com.zenvitix.marine.androidapp.data.repositories.searches

import com.zenvitix.marine.data.database.models.Search
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    fun get(): Flow<List<Search>>

    suspend fun save(search: Search)
}
