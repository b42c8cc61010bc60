/*
 * Contract for a source of user reference lists exposed as flows; the StateFlow members always
 * hold a current list that can be read without collecting.
 */
package com.zenvitix.marine.data.network.models.users

import com.zenvitix.marine.data.network.models.users.reference.UserReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface UsersReferenceRepository {
    val countriesId: Flow<List<UserReference>>

    val userCivilityIds: Flow<List<UserReference>>
    val sailingType: StateFlow<List<UserReference>>
    val sailingArea: StateFlow<List<UserReference>>

    val brandIds: StateFlow<List<UserReference>>
    val partnerIds: StateFlow<List<UserReference>>

    val boatTypes: Flow<List<UserReference>>
    /**
     * Boat sizes come as lists grouped under Int keys rather than one flat list.
     */
    val boatSizes: Flow<Map<Int, List<UserReference>>>

    suspend fun getUsersReference()
}
