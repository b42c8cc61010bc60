/*
 * Has the same shape as the delete body: one integer list, compared by content.
 */
package com.zenvitix.marine.data.network.models.users.favorites

data class UsersFavoritesSortQuery(val list: List<Int>)
