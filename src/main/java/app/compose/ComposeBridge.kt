package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Material 3 composables for the Java callers that invoke them with an explicit Composer: Java
 * cannot call the library functions whose parameters are inline classes (Color, Dp, ...), so these
 * take the packed values (a Color as its Long value) and forward to the library.
 * Java call shape: (args..., Composer, changed, defaults).
 */
object ComposeBridge {

    /** Icon(painter, contentDescription, modifier, tint); a defaulted tint is LocalContentColor. */
    @JvmStatic
    @Composable
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier? = null,
        tint: Long = LocalContentColor.current.value.toLong()
    ) {
        Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    /**
     * IconButton(onClick, modifier, enabled, colors) { content }; defaulted arguments are the
     * library's defaults (enabled, the default icon-button colours).
     */
    @JvmStatic
    @Composable
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        colors: IconButtonColors? = null,
        content: @Composable () -> Unit
    ) {
        IconButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = enabled,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
            content = content
        )
    }

    /**
     * UiComposables.StrokedText for Java callers (its JVM name is mangled): the colours and text units come packed
     * (Color and TextUnit as their Long values).
     */
    @JvmStatic
    @Composable
    fun strokedText(
        text: String,
        modifier: Modifier,
        strokeWidth: Float,
        textColor: Long,
        strokeColor: Long,
        fontSize: Long,
        lineHeight: Long,
        maxLines: Int,
        onTextLayout: (androidx.compose.ui.text.TextLayoutResult) -> Unit,
        style: androidx.compose.ui.text.TextStyle
    ) {
        app.ui6.UiComposables.StrokedText(
            text, modifier, strokeWidth, Color(textColor.toULong()), Color(strokeColor.toULong()),
            textUnit(fontSize), textUnit(lineHeight), maxLines,
            onTextLayout, style
        )
    }

    /** A TextUnit from its packed Long value (unit type in bits 32-39, the float's bits below). */
    @JvmStatic
    fun textUnit(packed: Long): androidx.compose.ui.unit.TextUnit =
        androidx.compose.ui.unit.TextUnit(
            Float.fromBits((packed and 0xFFFFFFFFL).toInt()),
            androidx.compose.ui.unit.TextUnitType(packed and 0xFF00000000L)
        )

    /** Surface(shape = RoundedCornerShape(cornerRadius)) { content } for Java callers (dp as its Float value). */
    @JvmStatic
    @Composable
    fun surface(cornerRadius: Float, content: @Composable () -> Unit) {
        androidx.compose.material3.Surface(
            shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(cornerRadius)),
            content = content
        )
    }

    /** HorizontalDivider(Modifier.padding(horizontal = horizontalPadding)) with the default thickness and colour. */
    @JvmStatic
    @Composable
    fun horizontalDivider(horizontalPadding: Float) {
        androidx.compose.material3.HorizontalDivider(
            Modifier.padding(horizontal = androidx.compose.ui.unit.Dp(horizontalPadding))
        )
    }
}
