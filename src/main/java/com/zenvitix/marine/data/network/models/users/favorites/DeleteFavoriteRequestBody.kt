/*
 * Wraps one list of integers, keeping the given order and any duplicates.
 */
package com.zenvitix.marine.data.network.models.users.favorites

data class DeleteFavoriteRequestBody(val list: List<Int>)
