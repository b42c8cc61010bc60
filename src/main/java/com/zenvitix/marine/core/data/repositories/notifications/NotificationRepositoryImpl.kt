/*
 * Implements notification fetching by calling the injected API with the given token and unwrapping
 * the response body into its notification list.
 */
package com.zenvitix.marine.core.data.repositories.notifications

import com.zenvitix.marine.core.data.network.McmApi
import com.zenvitix.marine.core.data.network.models.NotificationWS
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    private val api: McmApi
) : NotificationRepository {

    override suspend fun getNotifications(token: String?): List<NotificationWS> {
        val response = api.getNotifications(token).body()
        // A missing body, or a null list inside it, yields an empty list rather than null.
        return response?.notifications ?: emptyList()
    }
}
