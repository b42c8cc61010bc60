package com.zenvitix.marine.androidapp.managers

import com.android.volley.VolleyError
import com.zenvitix.marine.androidapp.exceptions.MarineError
import com.zenvitix.marine.core.managers.DataManager

/**
 * A device's alert on a place, sent to the notification service (core DataManager's notifications_gestion):
 * the request type is 1 to create, 2 to update, 3 to remove; the reply's status reaches onResult.
 */
class NotificationManager private constructor() {

    fun updateNotification(
        entityId: Long,
        level: Int,
        registrationId: String?,
        action: Int,
        entityType: Int,
        onResult: (String?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        DataManager.getInstance().sendNotificationEditionRequest(entityId, level, registrationId, action, entityType,
            { onResult(it?.status) },
            object : DataManager.ErrorListener {
                override fun onNetworkErrorResponse(error: VolleyError) = onError(error)
                override fun onDataErrorResponse(error: MarineError) = onError(error)
            })
    }

    companion object {
        private val instance = NotificationManager()

        @JvmStatic
        fun getInstance(): NotificationManager = instance
    }
}
