package com.fenmelio.appconsent.core.listener

/**
 * Callbacks for SDK start, stop and error, plus a separate start and stop pair for
 * personalization.
 */
interface AppConsentNetPerformStateListener {

    /**
     * Called when setup and initialization are done without any errors.
     */
    fun onStarted()

    /**
     * Called when an error stops the SDK from operating.
     *
     * @param e describes the cause.
     */
    fun onError(e: Error)

    /**
     * Called when the SDK operability is stopped.
     */
    fun onStopped()

    fun onPersonalizationUpdated()

    /**
     * Called when the SDK personalization process is started.
     */
    fun onPersonalizedStarted()

    /**
     * Called when the SDK personalization process is stopped.
     */
    fun onPersonalizedStopped()

    /**
     * Values passed to onError; each marks a condition that stops the SDK from operating.
     */
    enum class Error {
        /**
         * Required permissions are missing.
         */
        MISSING_PERMISSIONS,

        /**
         * The service has been deactivated remotely.
         */
        DEACTIVATED_REMOTELY
    }
}
