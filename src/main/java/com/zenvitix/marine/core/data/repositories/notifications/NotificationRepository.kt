/*
 * Declares the suspending contract for fetching notifications with a token that may be null.
 */
package com.zenvitix.marine.core.data.repositories.notifications

import com.zenvitix.marine.core.data.network.models.NotificationWS

interface NotificationRepository {
    suspend fun getNotifications(token: String?): List<NotificationWS>
}
