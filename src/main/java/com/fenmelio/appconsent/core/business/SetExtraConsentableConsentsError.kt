/*
 * Error callback that ignores each throwable it receives.
 */
package com.fenmelio.appconsent.core.business

internal object SetExtraConsentableConsentsError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {}
}
