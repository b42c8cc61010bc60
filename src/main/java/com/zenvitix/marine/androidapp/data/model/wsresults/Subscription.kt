/*
 * Subscription record from web-service results, deserialized by Jackson from snake_case JSON keys
 * and parcelable so it can move between Android components. The start and end dates are nullable
 * and have no defaults, so callers of the constructor must always pass them.
 */
package com.zenvitix.marine.androidapp.data.model.wsresults

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Parcelize generates the parceling code from the constructor properties, so adding or reordering
 * a property changes the parceled form.
 */
@kotlinx.parcelize.Parcelize
data class Subscription(
    @param:JsonProperty("transaction_id")
    val transactionId: String = "",
    @param:JsonProperty("service_name")
    val serviceName: String = "",
    @param:JsonProperty("start_date")
    val startDate: Date?,
    @param:JsonProperty("end_date")
    val endDate: Date?,
    @param:JsonProperty("renewable")
    val renewable: Boolean = false,
    @param:JsonProperty("will_be_renewed")
    val willBeRenewed: Boolean = false,
    @param:JsonProperty("origin")
    val origin: String = "",
    @param:JsonProperty("duration")
    val duration: String? = ""
) : Parcelable
