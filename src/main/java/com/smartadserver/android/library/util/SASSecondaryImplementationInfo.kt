package com.smartadserver.android.library.util

/**
 * Basic information about the primary SDK and about the library used as a mediation adapter.
 */
data class SASSecondaryImplementationInfo (
    /**
     * The name of the primary SDK.
     */
    val primarySdkName: String,
    /**
     * The version of the primary SDK.
     */
    val primarySdkVersion: String,
    /**
     * The version of the library used as mediation adapter.
     */
    val mediationAdapterVersion : String
)
