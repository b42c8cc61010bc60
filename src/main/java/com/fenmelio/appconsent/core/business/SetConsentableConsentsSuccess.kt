/*
 * Success callback that does nothing when invoked.
 */
package com.fenmelio.appconsent.core.business

internal object SetConsentableConsentsSuccess : () -> Unit {

    override fun invoke() {}
}
