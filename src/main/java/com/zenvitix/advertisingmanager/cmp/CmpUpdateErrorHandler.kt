/*
 * Error callback that handleConsentStatus passes to checkForUpdate; it logs a fixed message, drops
 * the throwable, and leaves the update marker unchanged.
 */
package com.zenvitix.advertisingmanager.cmp

import com.zenvitix.advertisingmanager.helper.LogEventHelper

internal object CmpUpdateErrorHandler : (Throwable) -> Unit {
	override fun invoke(it: Throwable) {
		LogEventHelper.error("SFBX update error", "checkForUpdate() onError : error")
	}
}
