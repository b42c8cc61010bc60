package app.animation2

import androidx.compose.ui.geometry.Offset

/**
 * The gesture callback of the zoom/pan detector (FrameSettler, DispatchLambda kind 5): given the centroid, the pan and
 * the zoom of one pointer event and the event's uptime, it answers whether the event's moved changes are consumed.
 */
fun interface MapLambda {
    operator fun invoke(centroid: Offset, pan: Offset, zoom: Float, uptimeMillis: Long): Boolean
}
