/*
 * Fetches notifications for a token from the API. A response with no body, or a body with no
 * notifications, yields an empty list, and the status code is not checked.
 */
package com.zenvitix.marine.androidapp.data.repositories.notifications

import com.zenvitix.marine.data.network.McmApi
import com.zenvitix.marine.data.network.models.Notification
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    private val api: McmApi
) : NotificationRepository {
    override suspend fun getNotifications(token: String): List<Notification> {
        val body = api.getNotifications(token).body()
        return body?.notifications ?: listOf()
    }
}
