package app.lambdas

import kotlin.math.abs

/** BranchLambda kind 0's test of a scroll distance left. */
object PrecipitationRisk {

    /** True when [value] is under half a pixel. */
    fun isNearlyZero(value: Float): Boolean = abs(value) < 0.5f
}
