/*
 * Serializable configuration holding an optional schain string and a list of adapter init entries
 * read from the "init" key. When a key is absent, schain defaults to null and the list to empty.
 */
package com.soltebex.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BlueStackConfig(
    val schain: String? = null,
    @SerialName("init")
    val adapterInitConfigs: List<AdapterInitConfig> = emptyList(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlueStackConfig) return false

        if (schain != other.schain) return false
        if (adapterInitConfigs != other.adapterInitConfigs) return false

        return true
    }

    /**
     * Consistent with equals: it combines both fields with the usual 31 multiplier, and a null
     * schain counts as 0.
     */
    override fun hashCode(): Int {
        var result = schain?.hashCode() ?: 0
        result = 31 * result + adapterInitConfigs.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlueStackConfig(schain=$schain, adapterInitConfigs=$adapterInitConfigs)"
    }


}
