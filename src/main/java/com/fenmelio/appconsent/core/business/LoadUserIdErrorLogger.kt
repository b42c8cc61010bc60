/*
 * Error callback that logs the throwable at error level under AbstractCore.tag with a loadUserID
 * message.
 */
package com.fenmelio.appconsent.core.business

import io.sfbx.appconsent.logger.ACLogger

@Suppress("MaxLineLength", "ArgumentListWrapping")
internal object LoadUserIdErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        ACLogger.e(AbstractCore.tag, ">><< loadUserID :: error", p1)
    }
}
