package com.zenvitix.marine.androidapp.managers

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import request.JsonRequest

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

    /**
     * Gives the request the shared retry policy (20 s, backoff 2) and the default headers, then
     * adds it to the running queue. The tag is not attached to the request.
     */
    fun <T> addToRequestQueue(request: JsonRequest<T>, tag: String?) {
        request.setRetryPolicy(DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 2.0f))
        request.setHeaders(headers)
        requestQueue!!.add(request)
    }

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
