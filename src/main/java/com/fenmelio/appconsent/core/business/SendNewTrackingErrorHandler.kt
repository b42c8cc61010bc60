/*
 * Error callback that logs each throwable it receives under the core's tag and does nothing else.
 */
package com.fenmelio.appconsent.core.business

import io.sfbx.appconsent.logger.ACLogger

internal class SendNewTrackingErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        ACLogger.e(AbstractCore.tag, "Unexpected Exception occurred", e)
    }
}
