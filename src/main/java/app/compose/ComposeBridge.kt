package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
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
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
     * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets) { content };
     * defaulted arguments are the library's defaults (FabPosition.End, the theme's background and
     * its content colour, ScaffoldDefaults.contentWindowInsets).
     */
    @JvmStatic
    @Composable
    fun scaffold(
        modifier: Modifier? = null,
        topBar: @Composable () -> Unit = {},
        bottomBar: @Composable () -> Unit = {},
        snackbarHost: @Composable () -> Unit = {},
        floatingActionButton: @Composable () -> Unit = {},
        floatingActionButtonPosition: Int = FabPosition.End.hashCode(),
        containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
        contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
        contentWindowInsets: WindowInsets? = null,
        content: @Composable (PaddingValues) -> Unit
    ) {
        Scaffold(
            modifier ?: Modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
            listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)
                .first { it.hashCode() == floatingActionButtonPosition },
            Color(containerColor.toULong()), Color(contentColor.toULong()),
            contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets, content
        )
    }

    /** A Dp value boxed (as a nullable Dp parameter or field holds it), for Java callers: Dp's constructor is not callable from Java. */
    @JvmStatic
    @JvmName("boxDp")
    fun boxDp(value: Float): androidx.compose.ui.unit.Dp? = androidx.compose.ui.unit.Dp(value)

    /** The packed value of a boxed IntSize (as a MutableState holds it), for Java callers (IntSize is a value class). */
    @JvmStatic
    fun packedIntSize(size: Any?): Long {
        val value = size as androidx.compose.ui.unit.IntSize
        return (value.width.toLong() shl 32) or (value.height.toLong() and 0xFFFFFFFFL)
    }

    /** Density.toDp(Int) for Java callers (its JVM name is mangled): the Dp as its Float value. */
    @JvmStatic
    fun toDp(density: androidx.compose.ui.unit.Density, px: Int): Float = with(density) { px.toDp().value }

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

    /**
     * material3 Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) for Java
     * callers (its JVM name is mangled): colours and text units come packed as their Long values (0L = unspecified),
     * textAlign and overflow as their Int values (TextAlign 1..6 = Left, Right, Center, Justify, Start, End, other =
     * unspecified; TextOverflow 2 = Ellipsis, 3 = Visible, other = Clip), minLines 0 = 1.
     */
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long = 0L,
        fontSize: Long = 0L,
        fontStyle: androidx.compose.ui.text.font.FontStyle? = null,
        fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
        fontFamily: androidx.compose.ui.text.font.FontFamily? = null,
        letterSpacing: Long = 0L,
        textDecoration: androidx.compose.ui.text.style.TextDecoration? = null,
        textAlign: Int = 0,
        lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)? = null,
        style: androidx.compose.ui.text.TextStyle? = null
    ) {
        androidx.compose.material3.Text(
            text,
            modifier ?: Modifier,
            if (color == 0L) Color.Unspecified else Color(color.toULong()),
            if (fontSize == 0L) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(fontSize),
            fontStyle,
            fontWeight,
            fontFamily,
            if (letterSpacing == 0L) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration,
            androidx.compose.ui.text.style.TextAlign.values().getOrNull(textAlign - 1),
            if (lineHeight == 0L) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(lineHeight),
            when (overflow) { 2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis; 3 -> androidx.compose.ui.text.style.TextOverflow.Visible; else -> androidx.compose.ui.text.style.TextOverflow.Clip },
            softWrap,
            maxLines,
            if (minLines < 1) 1 else minLines,
            onTextLayout ?: {},
            style ?: androidx.compose.material3.LocalTextStyle.current
        )
    }

    /** HorizontalDivider(modifier) with the default thickness and colour, for Java callers. */
    @JvmStatic
    @Composable
    fun horizontalDivider(modifier: Modifier) {
        androidx.compose.material3.HorizontalDivider(modifier)
    }

    /** Modifier.padding(horizontal, vertical) for Java callers (dp as their Float values). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = androidx.compose.ui.unit.Dp(horizontal), vertical = androidx.compose.ui.unit.Dp(vertical))

    /** Modifier.height(height) for Java callers (dp as its Float value). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier =
        modifier.height(androidx.compose.ui.unit.Dp(height))

    /** Modifier.background(color, shape) for Java callers (the colour as its Long value). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** Modifier.clickable(onClick = onClick) for Java callers. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier =
        modifier.clickable(onClick = onClick)

    /**
     * Foundation ClickableText for Java callers (its JVM name is mangled): overflow as its Int value (2 = Ellipsis,
     * 3 = Visible, other = Clip); onClick receives the clicked character's offset.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    @Composable
    fun clickableText(
        text: androidx.compose.ui.text.AnnotatedString,
        modifier: Modifier,
        style: androidx.compose.ui.text.TextStyle,
        softWrap: Boolean,
        overflow: Int,
        maxLines: Int,
        onTextLayout: (androidx.compose.ui.text.TextLayoutResult) -> Unit,
        onClick: (Int) -> Unit
    ) {
        androidx.compose.foundation.text.ClickableText(
            text, modifier, style, softWrap,
            when (overflow) { 2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis; 3 -> androidx.compose.ui.text.style.TextOverflow.Visible; else -> androidx.compose.ui.text.style.TextOverflow.Clip },
            maxLines, onTextLayout, onClick
        )
    }

    /** Surface(modifier, shape) { content } with the default colours and elevations and no border, for Java callers. */
    @JvmStatic
    @Composable
    fun surface(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape, content: @Composable () -> Unit) {
        androidx.compose.material3.Surface(modifier = modifier, shape = shape, content = content)
    }
    /**
     * material3 lightColorScheme for Java callers (its JVM name is mangled), with the ten colours a decompiled call
     * gives as packed values (the others at their defaults; [defaultMask] is the compiled call's mask, which these
     * ten given slots stand for).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lightColorScheme(
        primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, tertiary: Long, onTertiary: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, defaultMask: Int
    ): androidx.compose.material3.ColorScheme = androidx.compose.material3.lightColorScheme(
        primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()),
        secondary = Color(secondary.toULong()), onSecondary = Color(onSecondary.toULong()),
        tertiary = Color(tertiary.toULong()), onTertiary = Color(onTertiary.toULong()),
        background = Color(background.toULong()), onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()), onSurface = Color(onSurface.toULong())
    )

    /**
     * A material3 ColorScheme from its colours as packed values, in the constructor's order (primary .. surface
     * container lowest); the "fixed" colours that later versions append have no slot in this one and are left out.
     */
    @JvmStatic
    fun colorScheme(vararg colors: Long): androidx.compose.material3.ColorScheme {
        val c = colors.map { Color(it.toULong()) }
        return androidx.compose.material3.ColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16],
            c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31],
            c[32], c[33], c[34], c[35]
        )
    }
    /** A resource Font (normal weight and style) for Java callers: Font(resId) has a mangled JVM name. */
    @JvmStatic
    fun font(resId: Int): androidx.compose.ui.text.font.Font = androidx.compose.ui.text.font.Font(resId)
    /** Updater.set for Java callers of an inline layout expansion: applies [value] to the current node through [setter] when it changed. */
    @JvmStatic
    fun <N, T> setNode(value: T, setter: N.(T) -> Unit, composer: androidx.compose.runtime.Composer) {
        androidx.compose.runtime.Updater<N>(composer).set(value, setter)
    }
    /** Modifier.sizeIn(minWidth, minHeight) for Java callers, from a packed DpSize (width in the high 32 bits, height in the low). */
    @JvmStatic
    fun sizeIn(modifier: Modifier, packedSize: Long): Modifier =
        modifier.then(run {
            Modifier.sizeIn(
                minWidth = androidx.compose.ui.unit.Dp(Float.fromBits((packedSize shr 32).toInt())),
                minHeight = androidx.compose.ui.unit.Dp(Float.fromBits(packedSize.toInt()))
            )
        })

    /**
     * SliderDefaults.Track(state, modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize,
     * trackInsideCornerSize) for Java callers (its JVM name is mangled); Dp values come as raw floats. Defaulted
     * arguments are the library's (stop indicator and ticks drawn as circles, 6 dp gap, 2 dp inside corners).
     */
    @JvmStatic
    @Composable
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun sliderTrack(
        state: androidx.compose.material3.SliderState,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: androidx.compose.material3.SliderColors = androidx.compose.material3.SliderDefaults.colors(),
        drawStopIndicator: (androidx.compose.ui.graphics.drawscope.DrawScope.(androidx.compose.ui.geometry.Offset) -> Unit)? = {
            drawCircle(colors.activeTrackColor, androidx.compose.material3.SliderDefaults.TrackStopIndicatorSize.toPx() / 2f, it)
        },
        drawTick: androidx.compose.ui.graphics.drawscope.DrawScope.(androidx.compose.ui.geometry.Offset, Color) -> Unit = { offset, color ->
            drawCircle(color, androidx.compose.material3.SliderDefaults.TickSize.toPx() / 2f, offset)
        },
        thumbTrackGapSize: Float = 6f,
        trackInsideCornerSize: Float = 2f
    ) {
        androidx.compose.material3.SliderDefaults.Track(
            state, modifier, enabled, colors, drawStopIndicator, drawTick,
            androidx.compose.ui.unit.Dp(thumbTrackGapSize), androidx.compose.ui.unit.Dp(trackInsideCornerSize)
        )
    }
    /** Modifier.clickable(enabled, onClick) for Java callers (its JVM name is mangled). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier =
        modifier.then(Modifier.clickable(enabled = enabled, onClick = onClick))
}
