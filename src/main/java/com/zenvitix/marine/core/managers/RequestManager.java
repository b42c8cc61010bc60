package com.zenvitix.marine.core.managers;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zenvitix.marine.androidapp.managers.RequestQueueManager;
import com.zenvitix.marine.core.requests.JacksonJsonRequest;

/**
 * Queues the data requests of DataManager on the app's single Volley queue, the one the
 * application stores in RequestQueueManager, so that there is only one queue in the process.
 * Requests queued with a tag can be cancelled together by that tag.
 */
public class RequestManager {

    public static final String DEFAULT_TAG = "RequestManager";

    private static RequestManager sINSTANCE;

    public static synchronized RequestManager getInstance() {
        if (sINSTANCE == null)
            sINSTANCE = new RequestManager();
        return sINSTANCE;
    }

    private RequestQueue getRequestQueue() {
        RequestQueue queue = RequestQueueManager.getInstance().requestQueue;
        if (queue == null)
            throw new IllegalStateException("The application has not started the request queue yet");
        return queue;
    }

    /**
     * Queues the request under the default tag.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        addToRequestQueue(request, null);
    }

    /**
     * Queues the request under the given tag, or the default tag when it is null or empty. Jackson
     * requests get the app's default headers, such as "User-Agent".
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag);
        if (request instanceof JacksonJsonRequest)
            ((JacksonJsonRequest<T>) request).setHeaders(RequestQueueManager.getInstance().headers);
        getRequestQueue().add(request);
    }

    /**
     * Cancels every queued or running request that carries the tag. Nothing to cancel before the
     * queue exists.
     */
    public void cancelPendingRequests(Object tag) {
        RequestQueue queue = RequestQueueManager.getInstance().requestQueue;
        if (queue != null && tag != null)
            queue.cancelAll(tag);
    }
}
