/*
 * Parameter record read through Gson. It holds ids, a name, a group, an optional int couple,
 * providers, optional allowed and default overlay types, and a timeline. Because couple is an
 * IntArray, equals and hashCode are written out by hand so that they agree on the same
 * content-based notion of equality. That keeps instances usable as set members and map keys.
 */
package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName

data class Parameter(
    @SerializedName("id")
    val id: Int,
    @SerializedName("platform_id")
    val platformId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("group")
    val groupType: GroupType,
    @SerializedName("couple")
    val couple: IntArray?,
    @SerializedName("providers")
    val providers: List<Provider>,
    @SerializedName("overlays")
    val overlays: List<OverlayTypeId>?,
    @SerializedName("default_overlays")
    val defaultOverlays: List<OverlayTypeId>?,
    @SerializedName("timeline")
    val timeline: Timeline,
) {
    // Compares couple by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, and a null other also fails here.
        if (javaClass != other?.javaClass) return false

        other as Parameter

        if (id != other.id) return false
        if (platformId != other.platformId) return false
        if (name != other.name) return false
        if (groupType != other.groupType) return false
        // Two null couples match, and a null and a non-null couple never do. Two arrays match only
        // with the same elements in the same order, so [1, 2] equals [1, 2] but not [2, 1].
        if (couple != null) {
            if (other.couple == null) return false
            if (!couple.contentEquals(other.couple)) return false
        } else if (other.couple != null) return false
        // These are List equality checks, so elements are compared pairwise in order. A null
        // overlay list equals only another null.
        if (providers != other.providers) return false
        if (overlays != other.overlays) return false
        if (defaultOverlays != other.defaultOverlays) return false
        return timeline == other.timeline
    }

    override fun hashCode(): Int {
        // Folds the fields equals compares with a multiplier of 31 in the same order, so equal
        // parameters always hash equally. Null couple or overlay lists contribute 0, and Int
        // overflow simply wraps.
        var result = id
        result = 31 * result + platformId
        result = 31 * result + name.hashCode()
        result = 31 * result + groupType.hashCode()
        // Content hash, which matches the contentEquals check above.
        result = 31 * result + (couple?.contentHashCode() ?: 0)
        result = 31 * result + providers.hashCode()
        result = 31 * result + (overlays?.hashCode() ?: 0)
        result = 31 * result + (defaultOverlays?.hashCode() ?: 0)
        result = 31 * result + timeline.hashCode()
        return result
    }
}
