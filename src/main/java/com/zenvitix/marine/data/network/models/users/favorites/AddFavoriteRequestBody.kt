/*
 * Holds an integer id and an integer type as one immutable value, with no logic beyond the
 * generated data class members.
 */
package com.zenvitix.marine.data.network.models.users.favorites

data class AddFavoriteRequestBody(
    val id: Int,
    val type: Int
)
