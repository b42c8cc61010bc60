/*
 * Passes search storage through to the DAO: reads return its flow unchanged, and each save inserts
 * the search and then calls reduce.
 */
package com.zenvitix.marine.androidapp.data.repositories.searches

import com.zenvitix.marine.data.database.dao.SearchDAO
import com.zenvitix.marine.data.database.models.Search
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchRepositoryImpl @Inject constructor(
    private val dao: SearchDAO
) : SearchRepository {
    override fun get(): Flow<List<Search>> {
        return dao.get()
    }

    override suspend fun save(search: Search) {
        // The insert comes first, so reduce runs after the new search has been stored.
        dao.insert(search)
        dao.reduce()
    }
}
