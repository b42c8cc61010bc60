// Stand-in for the paywall SDK's io.fenteno.storage.userData.PLYUserData, whose class is missing from
// this source tree: everything PLYUserDataStorage keeps in its JSON file, keyed by internal id.
package io.fenteno.storage.userData

import kotlinx.serialization.Serializable

@Serializable
data class PLYUserData(
    val campaigns: MutableMap<String, PLYCampaignEntity> = mutableMapOf(),
    val screens: MutableMap<String, PLYScreenEntity> = mutableMapOf(),
    val placements: MutableMap<String, PLYPlacementEntity> = mutableMapOf(),
    val abTests: MutableMap<String, PLYABTestEntity> = mutableMapOf(),
    val userAttributes: MutableList<PLYUserAttribute> = mutableListOf(),
    /** Dynamic offerings by reference. */
    val offerings: MutableMap<String, PLYDynamicOffering> = mutableMapOf()
)
