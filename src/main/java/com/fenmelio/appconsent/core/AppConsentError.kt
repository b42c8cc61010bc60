package com.fenmelio.appconsent.core

/**
 * Error handed to notice and location listeners; [error] is what went wrong.
 */
sealed class AppConsentError(val error: Throwable) {
    /** Consents could not be loaded. */
    class LoadingError(error: Throwable) : AppConsentError(error)

    /** Consents could not be saved. */
    class ConsentError(error: Throwable) : AppConsentError(error)

    /** External ids could not be saved. */
    class SaveExternalIdsCachedError(error: Throwable) : AppConsentError(error)

    /** Floating purposes could not be saved. */
    class SaveFloatingPurposesCachedError(error: Throwable) : AppConsentError(error)
}
