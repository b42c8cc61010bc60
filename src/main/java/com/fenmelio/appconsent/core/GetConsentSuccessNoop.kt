/*
 * A file-private success callback that ignores every consent it receives.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.Consent

private object GetConsentSuccessNoop : (Consent) -> Unit {
    override fun invoke(consent: Consent) = Unit
}
