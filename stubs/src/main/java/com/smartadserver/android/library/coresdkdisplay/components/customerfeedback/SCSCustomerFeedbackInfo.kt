/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: what the feedback log tells
 * of the reported ad (placement, SDK, identity). Only the fields the controller reads. */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import com.smartadserver.android.library.coresdkdisplay.util.SCSIdentity

class SCSCustomerFeedbackInfo(
    val siteId: Long,
    val pageIdOrName: String,
    val formatId: Long,
    val keywordTargeting: String?,
    val formatType: String,
    val networkId: Long,
    val insertionId: String?,
    val extraParameters: Map<String, Any>?,
    val sdkName: String,
    val sdkVersion: String,
    val sdkVersionId: Int,
    val identity: SCSIdentity,
    val isPrimarySdk: Boolean,
    val primarySdkName: String?,
    val primarySdkVersion: String?,
    val mediationAdapterVersion: String?
)
