/*
 * Gson model of one subscription record, mapped from the snake_case JSON keys given in
 * SerializedName. Start and end dates are nullable Dates, and duration is a nullable string whose
 * default is empty.
 */
package com.zenvitix.marine.data.network.models.users.subscriptions

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Subscription (
    @SerializedName("transaction_id") val transactionId: String = "",
    @SerializedName("service_name") val serviceName : String = "",
    @SerializedName("start_date") val startDate: Date?,
    @SerializedName("end_date") val endDate: Date?,
    @SerializedName("renewable") val renewable: Boolean = false,
    @SerializedName("will_be_renewed") val willBeRenewed: Boolean = false,
    @SerializedName("origin") val origin: String = "",
    @SerializedName("duration") val duration: String? = ""
)
