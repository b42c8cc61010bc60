package io.fenteno.models

import android.os.Build
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Properties sent with one paywall SDK event (snake_case JSON through PLYEventPropertiesJsonAdapter).
 * Only eventName is required: the creation time defaults to now (epoch ms and ISO-8601 UTC text),
 * osVersion to the device's Android release, everything else to null / empty.
 */
@JsonClass(generateAdapter = true)
data class PLYEventProperties(
    val sdkVersion: String = "",
    val eventName: String,
    val eventCreatedAtMs: Long = System.currentTimeMillis(),
    val eventCreatedAt: String = isoUtc(eventCreatedAtMs),
    val displayedPresentation: String? = null,
    val placementId: String? = null,
    val userId: String? = null,
    val anonymousUserId: String? = null,
    val purchasablePlans: List<PLYEventPropertyPlan>? = null,
    val deeplinkIdentifier: String? = null,
    val sourceIdentifier: String? = null,
    val selectedPlan: String? = null,
    val previousSelectedPlan: String? = null,
    val selectedPresentation: String? = null,
    val previousSelectedPresentation: String? = null,
    val linkIdentifier: String? = null,
    val carousels: List<PLYEventPropertyCarousel>? = null,
    val language: String? = null,
    val device: String? = null,
    val osVersion: String = Build.VERSION.RELEASE ?: "",
    val type: String? = null,
    val errorMessage: String? = null,
    val cancellationReasonId: String? = null,
    val cancellationReason: String? = null,
    val plan: String? = null,
    val selectedProduct: String? = null,
    val planChangeType: String? = null,
    val runningSubscriptions: List<PLYEventPropertySubscription>? = null,
    val abTestId: String? = null,
    val abTestVariantId: String? = null
)

private fun isoUtc(epochMs: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(epochMs))

/** A plan listed in an event's purchasable_plans. */
class PLYEventPropertyPlan

/** A carousel shown on the paywall of an event. */
class PLYEventPropertyCarousel

/** A running subscription listed in an event. */
class PLYEventPropertySubscription
