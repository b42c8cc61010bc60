/*
 * Callbacks an ad-loading component reports: loaded, failed to load, or closed.
 */
package com.zenvitix.advertisingmanager.Interface

interface AdvertisingEventListener {
	fun onAdLoadSuccess()

	fun onAdLoadError()

	fun onAdClosed()
}
