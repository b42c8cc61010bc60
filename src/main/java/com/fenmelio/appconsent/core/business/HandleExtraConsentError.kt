package com.fenmelio.appconsent.core.business

/**
 * Error handler that passes the caught throwable to [error].
 */
internal inline val handleExtraConsentError: (error: (Throwable) -> Unit, Throwable) -> Unit
    get() = { error, throwable -> error(throwable) }
