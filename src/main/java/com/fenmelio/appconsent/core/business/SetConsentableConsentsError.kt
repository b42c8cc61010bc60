/*
 * Error callback that discards each throwable it receives without acting.
 */
package com.fenmelio.appconsent.core.business

internal object SetConsentableConsentsError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {}
}
