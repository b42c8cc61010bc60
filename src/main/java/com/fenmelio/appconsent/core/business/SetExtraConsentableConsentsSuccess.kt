/*
 * Success callback that does nothing when invoked.
 */
package com.fenmelio.appconsent.core.business

internal object SetExtraConsentableConsentsSuccess : () -> Unit {

    override fun invoke() {}
}
