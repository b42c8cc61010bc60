/*
 * Contract for fetching the notifications tied to a token.
 */
package com.zenvitix.marine.androidapp.data.repositories.notifications

import com.zenvitix.marine.data.network.models.Notification

interface NotificationRepository {
    suspend fun getNotifications(token: String): List<Notification>
}
