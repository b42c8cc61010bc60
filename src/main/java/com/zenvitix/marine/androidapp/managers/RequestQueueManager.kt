package com.zenvitix.marine.androidapp.managers

import com.android.volley.RequestQueue

/**
 * Process-wide holder of the app's Volley queue and of the headers sent with its requests. The
 * application builds and starts the queue once, then stores it here.
 */
class RequestQueueManager {
    /**
     * Null until the application has started a queue; a set queue is always running.
     */
    @JvmField
    var requestQueue: RequestQueue? = null

    /**
     * Default headers of the web-service requests, such as "User-Agent".
     */
    @JvmField
    val headers: HashMap<String, String> = HashMap()

    companion object {
        @JvmField
        var instance: RequestQueueManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): RequestQueueManager {
            if (instance == null) {
                instance = RequestQueueManager()
            }
            return instance!!
        }
    }
}
