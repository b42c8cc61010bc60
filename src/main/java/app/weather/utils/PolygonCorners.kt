@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE") // graphics-shapes keeps its corner geometry internal

package app.weather.utils

import androidx.collection.FloatFloatPair
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.DistanceEpsilon
import androidx.graphics.shapes.RoundedCorner
import androidx.graphics.shapes.directionVector
import androidx.graphics.shapes.dotProduct
import androidx.graphics.shapes.getDirection
import androidx.graphics.shapes.interpolate
import androidx.graphics.shapes.minus
import androidx.graphics.shapes.plus
import androidx.graphics.shapes.rotate90
import androidx.graphics.shapes.times
import androidx.graphics.shapes.div
import androidx.graphics.shapes.x
import androidx.graphics.shapes.y
import kotlin.math.abs

/**
 * The smoothing a corner of [polygonFromVertices] can keep when a side allows only [allowedCut] of it: all of it when
 * the full cut fits, none when not even the round cut fits, and a share in between.
 */
fun actualSmoothing(corner: RoundedCorner, allowedCut: Float): Float =
    if (allowedCut > corner.expectedCut) {
        corner.smoothing
    } else if (allowedCut > corner.expectedRoundCut) {
        corner.smoothing * (allowedCut - corner.expectedRoundCut) / (corner.expectedCut - corner.expectedRoundCut)
    } else {
        0.0f
    }

/**
 * The smoothing curve on one side of a rounded corner: from where the cut starts on the side running to [sideStart]
 * to the point where it meets the corner's circle (of [actualR] around [circleCenter]), tangent to both.
 */
fun flankingCurve(
    actualRoundCut: Float,
    actualSmoothingValue: Float,
    corner: FloatFloatPair,
    sideStart: FloatFloatPair,
    circleSegmentIntersection: FloatFloatPair,
    otherCircleSegmentIntersection: FloatFloatPair,
    circleCenter: FloatFloatPair,
    actualR: Float,
): Cubic {
    val sideDirection = (sideStart - corner).getDirection()
    val curveStart = corner + sideDirection * actualRoundCut * (1 + actualSmoothingValue)
    val p = interpolate(
        circleSegmentIntersection,
        (circleSegmentIntersection + otherCircleSegmentIntersection) / 2f,
        actualSmoothingValue,
    )
    val curveEnd = circleCenter + directionVector(p.x - circleCenter.x, p.y - circleCenter.y) * actualR
    val circleTangent = (curveEnd - circleCenter).rotate90()
    val anchorEnd = lineIntersection(sideStart, sideDirection, curveEnd, circleTangent) ?: circleSegmentIntersection
    val anchorStart = (curveStart + anchorEnd * 2f) / 3f
    return Cubic(curveStart.x, curveStart.y, anchorStart.x, anchorStart.y, anchorEnd.x, anchorEnd.y, curveEnd.x, curveEnd.y)
}

/** Where the line through [p0] along [d0] meets the line through [p1] along [d1], or null for (nearly) parallel lines. */
private fun lineIntersection(p0: FloatFloatPair, d0: FloatFloatPair, p1: FloatFloatPair, d1: FloatFloatPair): FloatFloatPair? {
    val rotatedD1 = d1.rotate90()
    val den = d0.dotProduct(rotatedD1)
    if (abs(den) < DistanceEpsilon) return null
    val num = (p1 - p0).dotProduct(rotatedD1)
    if (abs(den) < DistanceEpsilon * abs(num)) return null
    val k = num / den
    return p0 + d0 * k
}
