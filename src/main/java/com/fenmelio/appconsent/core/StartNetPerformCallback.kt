/*
 * Shared no-argument callback whose invocation does nothing at all.
 */
package com.fenmelio.appconsent.core

internal object StartNetPerformCallback : () -> Unit {

    override fun invoke() {}
}
