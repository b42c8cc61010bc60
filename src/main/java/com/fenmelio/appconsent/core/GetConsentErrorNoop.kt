/*
 * A file-private error callback that ignores every throwable it receives.
 */
package com.fenmelio.appconsent.core

private object GetConsentErrorNoop : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = Unit
}
