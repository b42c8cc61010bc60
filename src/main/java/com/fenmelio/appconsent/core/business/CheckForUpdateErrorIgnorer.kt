/*
 * Error callback that accepts a Throwable and silently discards it.
 */
package com.fenmelio.appconsent.core.business

@Suppress("MaxLineLength", "ArgumentListWrapping")
internal object CheckForUpdateErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}
