package app.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * The vector-icon API for Java callers that build icons the way material-icons' getters do (ImageVector.Builder,
 * materialPath) and show them with Icon: Java cannot call the library members whose parameters are inline classes
 * (Dp, Color, StrokeJoin), so these take the packed values and forward to the library.
 */
object VectorBridge {

    /** ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror), tint and blend mode left to their defaults. */
    @JvmStatic
    fun builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        autoMirror: Boolean
    ): ImageVector.Builder =
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * materialPath's addPath: [nodes] filled with [fill] at [fillAlpha] (default fill type, no stroke, butt caps),
     * joined with [strokeLineJoin] (0 miter, 1 round, 2 bevel) and [strokeLineMiter].
     */
    @JvmStatic
    fun addPath(
        builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush, fillAlpha: Float, strokeLineJoin: Int,
        strokeLineMiter: Float
    ): ImageVector.Builder = builder.addPath(
        nodes, DefaultFillType, "", fill, fillAlpha, null, 1f, 1f, StrokeCap.Butt,
        listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).first { it.hashCode() == strokeLineJoin },
        strokeLineMiter
    )

    /** SolidColor(Color(color)). */
    @JvmStatic
    fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

    /** Icon(imageVector, contentDescription, modifier, tint); a defaulted tint (bit 3 of the defaults) is LocalContentColor. */
    @JvmStatic
    @Composable
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier? = null,
        tint: Long = LocalContentColor.current.value.toLong()
    ) {
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }
}
