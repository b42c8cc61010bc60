package com.zenvitix.marine.data.network.models.users.subscriptions

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * startDate and endDate have no defaults, so both must be given; the other fields fall back to
 * empty or false.
 */
data class Subscription (
    @JsonKey("transaction_id") val transactionId: String = "",
    @JsonKey("service_name") val serviceName : String = "",
    @JsonKey("start_date") val startDate: Date?,
    @JsonKey("end_date") val endDate: Date?,
    @JsonKey("renewable") val renewable: Boolean = false,
    @JsonKey("will_be_renewed") val willBeRenewed: Boolean = false,
    @JsonKey("origin") val origin: String = "",
    @JsonKey("duration") val duration: String? = ""
)
