package com.fenmelio.appconsent.core.business

/**
 * No-op error callback for notice retrieval.
 */
public object GetNoticeOnError : (Throwable) -> Unit {
    /**
     * Default error handler that discards the throwable, so failures go unreported unless the
     * caller passes its own handler.
     */
    override fun invoke(it: Throwable) {
        /* unused */
    }
}
