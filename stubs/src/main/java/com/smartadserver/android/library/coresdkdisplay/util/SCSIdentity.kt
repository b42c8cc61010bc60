/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the advertising identity
 * sent with a log (its kind and whether tracking is limited). */
package com.smartadserver.android.library.coresdkdisplay.util

class SCSIdentity(val idType: String, val isTrackingLimited: Boolean)
