package com.fenmelio.appconsent.core.business

/**
 * No-op error callback for remote theme retrieval.
 */
public object GetRemoteThemeOnError : (Throwable) -> Unit {
    /**
     * Default error handler that discards the throwable, so failures go unreported unless the
     * caller passes its own handler.
     */
    override fun invoke(it: Throwable) {
        /* unused */
    }
}
