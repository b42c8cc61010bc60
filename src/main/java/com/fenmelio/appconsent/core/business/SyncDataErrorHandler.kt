package com.fenmelio.appconsent.core.business

/**
 * Error handler used by syncData; ignores the throwable.
 */
internal val syncDataErrorHandler = fun(throwable: Throwable) = Unit
