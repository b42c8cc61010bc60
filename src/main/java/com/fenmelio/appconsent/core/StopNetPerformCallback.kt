/*
 * Singleton no-argument callback; calling it has no effect and returns Unit.
 */
package com.fenmelio.appconsent.core

internal object StopNetPerformCallback : () -> Unit {

    override fun invoke() {}
}
