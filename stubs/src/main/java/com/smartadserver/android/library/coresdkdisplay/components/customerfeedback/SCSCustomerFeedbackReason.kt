/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: one reason the user can give
 * for reporting an ad (its id and the message shown). */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

data class SCSCustomerFeedbackReason(val id: Int, val message: String)
