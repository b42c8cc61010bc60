/*
 * Forwards each throwable unchanged to the error callback given at construction.
 */
package com.fenmelio.appconsent.core.business

internal class SetConsentableConsentsErrorHandler(
    private val error: (Throwable) -> Unit
) {

    operator fun invoke(throwable: Throwable) {
        error(throwable)
    }
}
