/*
 * Navigation event carrying the semaphore that a favorite resolves to.
 */
package app.home

import com.zenvitix.marine.androidapp.data.model.referential.Semaphore

internal data class NavigateToSemaphore(val semaphore: Semaphore) : NavigationEvent()
