/*
 * Outcomes a consent flow reports: consent newly given, consent already present, failure.
 */
package com.zenvitix.advertisingmanager.cmp

interface CmpEventListener {
	fun onConsentGiven()
	fun onConsentAllReadyGiven()
	fun onError()
}
