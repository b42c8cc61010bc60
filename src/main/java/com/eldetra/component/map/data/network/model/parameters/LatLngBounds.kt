package com.eldetra.component.map.data.network.model.parameters

import com.google.gson.annotations.SerializedName

/**
 * Box given by its north-west and south-east corners; if nw.latitude is below se.latitude, no
 * point is contained.
 */
data class LatLngBounds(
    @SerializedName("nw") val nw: LatLng,
    @SerializedName("se") val se: LatLng
) {
    /**
     * Returns `true` if the given longitude lies within this bounds (bounds included).
     *
     * The bounds is treated as a directed interval, and it crosses the ±180° boundary if
     * `nw.longitude > se.longitude`.
     *
     * If `nw.longitude = -180°` and `se.longitude = 180°`, this method returns `true` for all longitudes.
     *
     *  1. If `nw.longitude <= se.longitude`, the bounds is represented by the closed
     * interval `[nw.longitude, se.longitude]`.
     *  1. If `nw.longitude > se.longitude`, the bounds is represented by the
     * union of the intervals `[-180°, se.longitude]` and `[nw.longitude, 180°]`.
     *
     * @param lng The query longitude.
     * @return `true` if `lng` is within the interval represented by the bounds, `false` otherwise.
     */
    private fun isLongitudeWithin(lng: Double): Boolean {
        // Non-wrapping case: a plain closed interval.
        if (nw.longitude <= se.longitude) {
            return lng >= nw.longitude && lng <= se.longitude
        }
        // Wrapping case, e.g. nw 170 and se -170: 175 and -175 pass, 0 fails.
        return lng >= nw.longitude || lng <= se.longitude
    }

    /**
     * Returns `true` if the given `LatLng` lies within this bounds (bounds included): its latitude lies
     * between `se.latitude` and `nw.latitude`, and its longitude lies within the longitude interval,
     * which crosses the ±180° boundary if `nw.longitude > se.longitude`.
     *
     * @param point The query `LatLng`.
     * @return `true` if `point` is within the bounds, `false` otherwise.
     */
    operator fun contains(point: LatLng): Boolean {
        // Latitude never wraps; both ends are inclusive.
        return se.latitude <= point.latitude && point.latitude <= nw.latitude
                && isLongitudeWithin(point.longitude)
    }
}
