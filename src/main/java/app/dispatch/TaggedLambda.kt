// Size/Offset packed values, CanvasDrawScope.drawParams and MutableVector.content are compose internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.content.Intent
import android.location.Location
import android.util.Log

import androidx.lifecycle.viewModelScope

import androidx.compose.runtime.State
import app.bulletin.LocationForecastMapper
import app.channel.codec.PagingAction
import app.channel.codec.PagingContext
import app.channel.codec.PagingEvent
import app.channel.codec.PagingLoad
import app.channel.codec.PagingRefresh
import app.click.ClickHelper
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidBitmap
import app.purchase.PurchaseSettings
import app.coroutine.CoroutineTask
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.coroutine3.ComposeState
import app.data.dao.LazyListScrollState
import app.data.dao.LazyPage
import app.data.dao.PageLookup
import app.diskcache.RetryState
import app.dispatch2.Releasable
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import app.editorial.IdLabel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import app.home.NavigateToBuoy
import app.home.NavigateToCoastalZone
import app.home.NavigateToSemaphore
import app.home.NavigateToSpot
import app.home.NavigateToWebPage
import app.home.NavigationEvent
import app.lambdas.AnimatableOffset
import app.lambdas.ScrollableContainer
import app.layout.ScrollNode
import app.meteo.util.StatementCursor
import app.meteo.util.DatabaseHolder
import com.eldetra.component.sections.utils.openUrl
import app.meteo.util.SqlArgs
import app.search2.SearchParameters
import app.search2.SearchViewModel
import app.config.ConfigurationViewModel
import vs.PlayerSettings
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.SearchMenuType
import app.ui.mapping.DismissOnTouch
import app.ui.mapping.HomeFragment
import injection.InflaterContextWrapper
import app.ui.mapping.MapPickerData
import androidx.compose.ui.graphics.Outline.Generic
import app.ui.theme.BlendUtils
import androidx.compose.ui.graphics.Outline.Rectangle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline.Rounded
import app.ui4.DialogHolder
import app.ui4.FadeInFadeOutItem
import app.ui4.FloatSpec

import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity
import com.zenvitix.marine.androidapp.ui.news.NewsActivity

import io.fenteno.managers.PLYCampaignManager
import io.fenteno.models.PLYCampaign
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.models.PLYTrigger
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Dispatches one of several captured-state operations by [tag].
 */
class TaggedLambda(
    val captured: Any?,
    val tag: Int,
) : (Any?) -> Any? {
    /**
     * Picks the branch by tag, casts captured and arg to the types that branch expects, and
     * returns that branch's result: a DrawResult, a Boolean, a Float, an event copy, a library
     * call's result or Unit. A value of the wrong type for the tag fails with ClassCastException.
     * Any tag other than 0 to 28, negative ones included, falls through to the ClickHelper branch
     * at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (tag) {
            // Builds the border drawing for a CacheDrawScope. The outline type picks the path: a
            // cached bitmap for a generic path, a direct stroke or a cut path for a rounded rect,
            // or a stroked or filled rect for a plain rectangle.
            0 -> { // border drawing cache
                val painter = captured as BorderNode
                val cacheScope = arg as CacheDrawScope
                val borderWidth = painter.borderWidth
                val drawResult: DrawResult
                // A zero-sized layout, or a negative density times width, skips the border and
                // falls to the branch at the bottom that draws only the content.
                if (cacheScope.density * borderWidth >= 0.0f &&
                    cacheScope.size.minDimension > 0.0f
                ) {
                    // A width of exactly zero is drawn as a 1-pixel hairline. Any other width is
                    // converted to pixels and rounded up, so 1.5 at density 2 gives 3.
                    val halfSourceWidth = if (painter.borderWidth == 0.0f) {
                        1.0f
                    } else {
                        val currentWidth = painter.borderWidth
                        ceil(cacheScope.density * currentWidth)
                    }
                    val limit = cacheScope.size.minDimension
                    // The stroke is clamped to half the smaller side, rounded up. With width 30 px
                    // on a 100x40 layout: min(30, ceil(20)) = 20.
                    val scaleSpec = min(halfSourceWidth, ceil(limit / 2.0f))
                    // Half the stroke width is the inset that keeps a centred stroke inside the
                    // bounds. topLeft packs it as x in the high 32 bits and y in the low 32 bits,
                    // the same layout as the Size and Offset packed values.
                    val pivotOffset = scaleSpec / 2.0f
                    val topLeft = (java.lang.Float.floatToRawIntBits(pivotOffset).toLong() shl
                        32) or (java.lang.Float.floatToRawIntBits(pivotOffset).toLong() and
                        0xFFFFFFFFL)
                    // The inner size is the layout size minus one stroke width in each axis, so
                    // 100x40 with a 20 px stroke gives 80x20. It is packed in the same high/low
                    // layout at 145.
                    val dstWidth = java.lang.Float.intBitsToFloat((cacheScope.size.packedValue shr 32).toInt()) -
                        scaleSpec
                    val dstHeight = java.lang.Float.intBitsToFloat((cacheScope.size.packedValue and 0xFFFFFFFFL).toInt()) -
                        scaleSpec
                    val dstOffset = (java.lang.Float.floatToRawIntBits(dstWidth).toLong() shl
                        32) or (java.lang.Float.floatToRawIntBits(dstHeight).toLong() and
                        0xFFFFFFFFL)
                    // isKeyThin is true when two stroke widths exceed the smaller side, so the
                    // band would cover the whole shape. A 39 px side gives scaleSpec ceil(19.5) =
                    // 20, and 40 > 39 is true. A 40 px side gives 40 > 40, which is false.
                    val strokeSize = scaleSpec * 2.0f
                    val isKeyThin = strokeSize > cacheScope.size.minDimension
                    // The shape's outline for the current size, direction and density chooses
                    // between the Generic, Rounded and Rectangle branches below.
                    val paint = painter.shape.createOutline(
                        cacheScope.size,
                        cacheScope.layoutDirection,
                        cacheScope,
                    )

                    // For a generic path, a band that covers the whole shape is handed to
                    // ActionHandler with the path and brush. Otherwise the band is rendered once
                    // into a cached bitmap.
                    if (paint is Generic) {
                        val color = painter.brush
                        val key = paint
                        val image = key.path
                        if (isKeyThin) {
                            drawResult = cacheScope.onDrawWithContent(ActionHandler(2, key, color) as (androidx.compose.ui.graphics.drawscope.ContentDrawScope) -> Unit)
                        } else {
                            val config: Int
                            val tintFilter: ColorFilter?
                            if (color is SolidColor) {
                                val opaqueColor = color.value.copy(alpha = 1.0f)
                                tintFilter = ColorFilter.tint(opaqueColor, BlendMode.SrcIn)
                                config = 1
                            } else {
                                config = 0
                                tintFilter = null
                            }
                            // The path bounds set the bitmap size. Their top-left is used to shift
                            // the path to the bitmap origin.
                            val viewport = image.getBounds()
                            val top = viewport.top
                            val left = viewport.left
                            // The BorderCache and its border path are created once and reused. The
                            // path is reset before each rebuild.
                            if (painter.cache == null) {
                                painter.cache = BorderCache()
                            }
                            val layer = painter.cache!!
                            var target = layer.borderPath
                            if (target == null) {
                                target = Path()
                                layer.borderPath = target
                            }
                            // After the reset, target becomes the bounds rectangle minus the
                            // outline, which is the region outside the shape. It is later used to
                            // erase the outer half of the stroke.
                            target.reset()
                            target.addRect(viewport)
                            target.op(target, image, PathOperation.Difference)

                            val bitmapRef = Ref.ObjectRef<ImageBitmap>()
                            // The bitmap size is the bounds size rounded up in each axis and
                            // packed with width high and height low. Bounds of 10.2 by 20.7 give
                            // an 11 by 21 bitmap.
                            val bitmapSize = (ceil(viewport.right - left).toInt().toLong() shl 32) or
                                (ceil(viewport.bottom - top).toInt().toLong() and 0xFFFFFFFFL)
                            val cache = painter.cache!!
                            var imageBitmap = cache.imageBitmap
                            var canvas = cache.canvas
                            val currentConfig = if (imageBitmap != null) {
                                imageBitmap.config
                            } else {
                                null
                            }
                            // A reused bitmap must be ARGB or already have the wanted config
                            val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                val recheckedConfig = if (imageBitmap != null) {
                                    imageBitmap.config
                                } else {
                                    null
                                }
                                !(recheckedConfig == null || config != recheckedConfig.value)
                            } else {
                                true
                            }
                            // The cached bitmap and canvas are reused unless one is missing, the
                            // layout size exceeds the bitmap in either axis, or the config check
                            // fails. A bitmap larger than needed is kept.
                            if (!(imageBitmap != null && canvas != null &&
                                    !(java.lang.Float.intBitsToFloat((cacheScope.size.packedValue shr 32).toInt()) >
                                        imageBitmap.width) &&
                                    !(java.lang.Float.intBitsToFloat((cacheScope.size.packedValue and 0xFFFFFFFFL).toInt()) >
                                        imageBitmap.height) &&
                                    configMatches)
                            ) {
                                // The new bitmap and a canvas over it replace the cached pair, so
                                // later rebuilds can draw into them again.
                                imageBitmap = ImageBitmap(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xFFFFFFFFL).toInt(),
                                    if (config == 1) ImageBitmapConfig.Alpha8 else ImageBitmapConfig.Argb8888,
                                )
                                cache.imageBitmap = imageBitmap
                                canvas = Canvas(imageBitmap)
                                cache.canvas = canvas
                            }
                            // The CanvasDrawScope is created lazily and then reused for every
                            // rebuild of this cache.
                            var drawScope = cache.canvasDrawScope
                            if (drawScope == null) {
                                drawScope = CanvasDrawScope()
                                cache.canvasDrawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val drawParams = drawScope.drawParams
                            val drawSize = Size((bitmapSize shr 32).toInt().toFloat(), (bitmapSize and 0xFFFFFFFFL).toInt().toFloat())
                            val layoutDirection = cacheScope.layoutDirection
                            // The scope's density, direction, canvas and size are saved here and
                            // put back at 274 to 277, so the reused scope is left as it was found.
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val scope: DrawScope = drawScope
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            // The scope is pointed at the bitmap canvas and sized to the bitmap,
                            // so the drawing below lands in the bitmap.
                            drawParams.density = cacheScope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = drawSize
                            canvas.save()
                            // Clearing the whole bitmap first removes pixels left from an earlier,
                            // possibly larger, border in a reused bitmap.
                            scope.drawRect(Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                            val translateLeft = -left
                            val translateTop = -top
                            // Translating by minus the bounds origin moves the path's top-left to
                            // bitmap (0, 0). The finally block undoes it even if drawing throws.
                            drawContext.transform.translate(translateLeft, translateTop)
                            try {
                                // The stroke is twice the band width and is centred on the
                                // outline, so half of it lies inside the shape and half outside.
                                scope.drawPath(key.path, color, style = Stroke(strokeSize))
                                val scopeWidth = scope.size.width
                                val distance = 1.0f
                                // Each axis grows by one pixel about the centre. For a 100 px wide
                                // bitmap, scaleX is 101 / 100 = 1.01.
                                val scaleX = (scopeWidth + distance) /
                                    scope.size.width
                                val scaleY = (scope.size.height + distance) /
                                    scope.size.height
                                val center = scope.center
                                val contextSize = drawContext.size
                                drawContext.canvas.save()
                                try {
                                    drawContext.transform.scale(scaleX, scaleY, center)
                                    // Drawing the outside region with Clear erases the outer half
                                    // of the stroke. This leaves an inner band scaleSpec wide.
                                    scope.drawPath(target, color, blendMode = BlendMode.Clear)
                                } finally {
                                    // Restores the canvas state saved at 262 and the context size
                                    // read before scaling.
                                    drawContext.canvas.restore()
                                    drawContext.size = contextSize
                                }
                            } finally {
                                drawContext.transform.translate(left = -translateLeft, top = -translateTop)
                            }
                            // Ends the canvas save made before the clear at 248.
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The finished bitmap is prepared for drawing and stored in the ref.
                            // CachedBitmapDrawer then draws it at the bounds with the tint filter.
                            imageBitmap.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            drawResult = cacheScope.onDrawWithContent(
                                CachedBitmapDrawer(viewport, bitmapRef, bitmapSize, tintFilter),
                            )
                        }
                    } else if (paint is Rounded) {
                        // A simple round rect is stroked directly by ColumnSpecDrawer, using the
                        // top-left radius, a stroke of scaleSpec and the inset offset and size
                        // computed above.
                        val color = painter.brush
                        val vectorPainter = paint.roundRect
                        if (vectorPainter.isSimple) {
                            val cornerRadius = vectorPainter.topLeftCornerRadius
                            val stroke = Stroke(scaleSpec)
                            drawResult = cacheScope.onDrawWithContent(
                                ColumnSpecDrawer(
                                    isKeyThin,
                                    color,
                                    cornerRadius,
                                    pivotOffset,
                                    scaleSpec,
                                    topLeft,
                                    dstOffset,
                                    stroke,
                                ),
                            )
                        } else {
                            // A round rect with differing corners is turned into a path kept in
                            // the shared BorderCache. The path is reset so earlier contents don't
                            // remain.
                            if (painter.cache == null) {
                                painter.cache = BorderCache()
                            }
                            val layer = painter.cache!!
                            var target = layer.borderPath
                            if (target == null) {
                                target = Path()
                                layer.borderPath = target
                            }
                            target.reset()
                            target.addRoundRect(vectorPainter)
                            // Unless the band covers the whole shape, an inner round rect inset by
                            // scaleSpec on every side is cut out. This leaves a ring scaleSpec
                            // wide.
                            if (!isKeyThin) {
                                val cached = Path()
                                // The inner rect spans from scaleSpec to size minus scaleSpec, so
                                // a 100 px width with a 20 px stroke runs from 20 to 80. The radii
                                // are shrunk by the same amount through CornerRadii.shrink.
                                val insetRight = vectorPainter.width - scaleSpec
                                val insetBottom = vectorPainter.height - scaleSpec
                                val topLeftRadius = CornerRadii.shrink(vectorPainter.topLeftCornerRadius, scaleSpec)
                                val topRightRadius = CornerRadii.shrink(vectorPainter.topRightCornerRadius, scaleSpec)
                                val bottomLeftRadius = CornerRadii.shrink(vectorPainter.bottomLeftCornerRadius, scaleSpec)
                                val bottomRightRadius = CornerRadii.shrink(vectorPainter.bottomRightCornerRadius, scaleSpec)
                                cached.addRoundRect(
                                    RoundRect(
                                        scaleSpec,
                                        scaleSpec,
                                        insetRight,
                                        insetBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius,
                                    ),
                                )
                                target.op(target, cached, PathOperation.Difference)
                            }
                            // ActionHandler with tag 1 draws the built path with the brush.
                            drawResult = cacheScope.onDrawWithContent(ActionHandler(1, target, color) as (androidx.compose.ui.graphics.drawscope.ContentDrawScope) -> Unit)
                        }
                    } else {
                        // The only outline left is Rectangle. Any other outline subtype throws
                        // NoWhenBranchMatchedException.
                        if (paint !is Rectangle) {
                            throw NoWhenBranchMatchedException()
                        }
                        val color = painter.brush
                        // A band that covers the whole shape is drawn as a fill over the entire
                        // size from (0, 0). Otherwise a stroke of scaleSpec is drawn on the inset
                        // rect. For 100x40 with a 20 px stroke, the rect is at (10, 10) with size
                        // 80x20, and the stroke reaches exactly 0 to 100 and 0 to 40.
                        val rectTopLeft = if (isKeyThin) 0L else topLeft
                        val rectSize = if (isKeyThin) cacheScope.size.packedValue else dstOffset
                        val style: DrawStyle = if (isKeyThin) Fill else Stroke(scaleSpec)
                        drawResult = cacheScope.onDrawWithContent(
                            StrokeRectDrawer(color, rectTopLeft, rectSize, style),
                        )
                    }
                } else {
                    // With no border to draw, ContentDrawer(0) draws only the content.
                    drawResult = cacheScope.onDrawWithContent(ContentDrawer(0))
                }
                drawResult
            }
            // Acts as a visit predicate over scroll nodes, sharing one flag across calls. It
            // returns true to go on while no enabled container has been seen. The first enabled
            // one sets the flag and returns false, and every call after that returns false without
            // checking.
            1 -> { // stops at the first enabled scrollable container
                val found = captured as Ref.BooleanRef
                val scrollable = arg as ScrollNode
                var stop = false
                if (!found.element) {
                    if ((scrollable as ScrollableContainer).enabled) {
                        stop = true
                    }
                } else {
                    stop = true
                }
                found.element = stop
                !stop
            }
            // A click forwarded only while the element is enabled. A disabled element ignores it.
            2 -> {
                val preferences: SecurePreferencesBase = captured as SecurePreferences
                if (preferences.enabled) {
                    preferences.onClick.invoke()
                }
                Unit
            }
            // Adds a scroll delta to an integer indicator value and carries the fraction between
            // calls. For example, value 5, delta 0.7, carry 0.2 and max 10 give 5.9 and progress
            // 0.9, which rounds to 1. The value becomes 6, the carry becomes -0.1, and 0.7 is
            // returned.
            3 -> {
                val element = captured as IndicatorElement
                val delta = arg as Float
                val normalizedDelta = element.getIndicatorValue() + delta + element.accumulatedScroll
                val clampedDelta = normalizedDelta.coerceIn(0.0f, element.maxValueState.intValue.toFloat())
                // When clamping happened, the clamped progress is returned instead of the full
                // delta. Value 9, delta 3 and max 10 clamp to 10, so 1 is reported as used.
                val hasBounced = normalizedDelta != clampedDelta
                val indicatorProgress = clampedDelta - element.getIndicatorValue()
                val roundedProgress = Math.round(indicatorProgress)
                element.valueState.update(element.getIndicatorValue() + roundedProgress)
                element.accumulatedScroll = indicatorProgress - roundedProgress
                if (hasBounced) {
                    indicatorProgress
                } else {
                    delta
                }
            }
            // Starts a CoroutineTask with the view model and the chosen settings in
            // viewModelScope, and returns without waiting for it. The job is cancelled with the
            // view model's scope.
            4 -> {
                val viewModel = captured as ConfigurationViewModel
                val settings = arg as PlayerSettings
                viewModel.viewModelScope.launch(
                    block = CoroutineTask(viewModel, settings, null, null, null, 23) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            // Stores the selected label's id in the compose state.
            5 -> {
                val composeState = captured as ComposeState
                val id = arg as IdLabel
                composeState.update(id.id)
                Unit
            }
            // Forwards the offset to dispatchScroll with the element's own scroll scope and
            // source, and returns whatever that call returns.
            6 -> {
                val animatableOffset = captured as AnimatableOffset
                val amount = arg as Offset
                animatableOffset.dispatchScroll(
                    animatableOffset.scrollScope,
                    amount,
                    animatableOffset.scrollSource,
                ).let {
                    it
                }
            }
            // Marks that journal errors occurred. The argument is ignored.
            7 -> {
                val retryState = captured as RetryState
                retryState.hasJournalErrors = true
                Unit
            }
            // Opens SearchActivity from the map, marked with the MAP menu type and carrying the
            // picked latitude and longitude as extras.
            8 -> { // InteractiveMapActivity
                val activity = captured as InteractiveMapActivity
                val locationData = arg as MapPickerData
                val latitude = locationData.latitude
                val longitude = locationData.longitude
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("from_where", SearchMenuType.MAP)
                intent.putExtra("latitude", latitude)
                intent.putExtra("longitude", longitude)
                activity.startActivity(intent)
                Unit
            }
            // Keeps the opened connection on the holder. Any connection held before is replaced.
            9 -> {
                val app = captured as DatabaseHolder
                val builder = arg as SQLiteConnection
                app.database = builder
                Unit
            }
            // Wraps the statement and passes it to another TaggedLambda, which must accept a
            // StatementCursor.
            10 -> {
                val callback = captured as TaggedLambda
                val statement = arg as SQLiteStatement
                // The statement is wrapped in a StatementCursor before it is passed on.
                callback.invoke(StatementCursor(statement, 0))
                Unit
            }
            // Binds stored arguments to the statement at indices 1 through argCount. The type code
            // at each index picks the bind call, and codes outside 1 to 5 leave that index
            // unbound. A count of zero or less binds nothing.
            11 -> { // SqlArgs
                val args = captured as SqlArgs
                val statement = arg as SQLiteStatement
                val count = args.argCount
                if (1 <= count) {
                    var i = 1
                    while (true) {
                        when (args.bindingTypes[i]) {
                            1 -> statement.bindNull(i)
                            2 -> statement.bindLong(i, args.longBindings[i])
                            3 -> statement.bindDouble(i, args.doubleBindings[i])
                            // A null string or blob stored under a text or blob type code makes
                            // requireNotNull throw IllegalArgumentException.
                            4 -> statement.bindText(i, requireNotNull(args.stringBindings[i]))
                            5 -> statement.bindBlob(i, requireNotNull(args.blobBindings[i]))
                        }
                        // The loop exits by returning from invoke after the last index, so a count
                        // of 3 binds 1, 2 and 3.
                        if (i == count) return Unit
                        i++
                    }
                }
                Unit
            }
            // Opens ArticleActivity for the tapped article, passing its id as an extra.
            12 -> { // NewsActivity
                val activity = captured as NewsActivity
                val articleId = (arg as Int).toInt()
                val intent = Intent(activity, ArticleActivity::class.java)
                intent.putExtra("EXTRA_ARTICLE_ID", articleId)
                activity.startActivity(intent)
                Unit
            }
            // Releases the vector's elements. The loop runs to size rather than the backing
            // array's length, because the array can hold more slots than elements. Each element
            // must be Releasable.
            13 -> { // MutableVector
                val vector = captured as MutableVector<Any?>
                val content = vector.content
                val size = vector.size
                for (i in 0 until size) {
                    (content[i] as Releasable).release()
                }
                Unit
            }
            // Sets the layer's horizontal scale to the ratio of the scaled extent to the full
            // extent at the current animated value. For example, 50 and 200 give 0.25. A full
            // extent of zero gives 1 instead of dividing by zero.
            14 -> {
                val animatable = captured as State<*>
                val transformable = arg as GraphicsLayerScope
                val resolvedTarget = (animatable.value as Number).toFloat()
                val newCentroid = FloatSpec.scaledExtent(transformable, resolvedTarget)
                val oldCentroid = FloatSpec.fullExtent(transformable, resolvedTarget)
                transformable.scaleX = if (oldCentroid != 0.0f) newCentroid / oldCentroid else 1.0f
                transformable.transformOrigin = FloatSpec.transformOrigin
                Unit
            }
            // Shows the dialog and returns a DismissOnTouch with tag 2 bound to the same holder.
            15 -> { // DialogHolder
                val holder = captured as DialogHolder
                holder.show()
                DismissOnTouch(holder, 2)
            }
            // A predicate that is true when the item's key equals the captured value by equals.
            16 -> { // ItemModel
                val oldItem = captured
                val newItem = arg as FadeInFadeOutItem
                newItem.key == oldItem
            }
            // Fills in the captured context on paging actions that have none. A load without a
            // context returns a copy at once, and a refresh without a context is copied too. Other
            // actions, and any action that already has a context, pass through unchanged.
            17 -> {
                val translation = captured as PagingContext
                var event = arg as PagingEvent
                val refresh = event.action as PagingAction
                if (refresh is PagingLoad && refresh.context == null) {
                    return event.copy(
                        action = PagingLoad(refresh.key, translation, refresh.callback),
                    )
                }
                if (refresh is PagingRefresh && refresh.context == null) {
                    event = event.copy(
                        action = PagingRefresh(refresh.key, translation, refresh.callback),
                    )
                }
                event
            }
            // Routes home-screen navigation events. Nothing happens when the fragment has no
            // context. Each event type opens a different destination, and any other
            // NavigationEvent subtype throws NoWhenBranchMatchedException.
            18 -> { // HomeFragment
                val fragment = captured as HomeFragment
                val navigationEvent = arg as NavigationEvent
                val mainActivity = fragment.context
                if (mainActivity != null) {
                    if (navigationEvent is NavigateToCoastalZone) {
                        // A coastal zone event launches the purchase flow with the coastal
                        // forecast favourite placement instead of opening a screen.
                        fragment.locationLauncher.launch(PurchaseSettings(PurchasePlacement.COASTAL_FORECAST_FAVORITE))
                    } else if (navigationEvent is NavigateToSemaphore) {
                        val semaphore = navigationEvent.semaphore
                        // The context must be an InflaterContextWrapper, or the cast throws.
                        // Semaphore and buoy events both open SemaphoreForecastActivity with the
                        // entity and the bulletin flag set to false.
                        val activity = mainActivity as InflaterContextWrapper
                        val intent = Intent(activity, SemaphoreForecastActivity::class.java)
                        intent.putExtra("intent_key_for_semaphore_bulletin", false)
                        intent.putExtra("entity", semaphore)
                        activity.startActivity(intent)
                    } else if (navigationEvent is NavigateToBuoy) {
                        val buoy = navigationEvent.buoy
                        val activity = mainActivity as InflaterContextWrapper
                        val intent2 = Intent(activity, SemaphoreForecastActivity::class.java)
                        intent2.putExtra("intent_key_for_semaphore_bulletin", false)
                        intent2.putExtra("entity", buoy)
                        activity.startActivity(intent2)
                    } else if (navigationEvent is NavigateToSpot) {
                        val spot = navigationEvent.spot
                        val entityType = spot.entityType
                        // Spot events get their intent from LocationForecastMapper, built from the
                        // spot's entity type and id.
                        fragment.startActivity(LocationForecastMapper.createBulletinIntent(mainActivity, entityType, spot.id))
                    } else if (navigationEvent !is NavigateToWebPage) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        // Web page events open a URL built from the website_url string resource,
                        // with the entity id and the type's id appended as query parameters.
                        val id = navigationEvent.entityId
                        val type = navigationEvent.entityType
                        openUrl(
                            mainActivity,
                            mainActivity.getString(R.string.website_url) + "p/previ.php?id=" + id + "&type=" + type.id,
                        )
                    }
                }
                Unit
            }
            // Puts the user's location into the search parameters and clears the text query.
            // Because copy is used, every other field is kept, and collectors of searchFlow see
            // the new value.
            19 -> { // SearchViewModel
                val searchViewModel = captured as SearchViewModel
                val location = arg as Location
                val uiState = searchViewModel.searchFlow
                uiState.value = (uiState.value as SearchParameters).copy(
                    userLocation = location,
                    query = null,
                )
                Unit
            }
            // Passes a non-null location to the next TaggedLambda. A null location is only logged.
            20 -> {
                val callback = captured as TaggedLambda
                val location = arg as Location?
                if (location != null) {
                    callback.invoke(location)
                } else {
                    Log.d("SearchScreen", "Location is null")
                }
                Unit
            }
            // Ignores the argument and returns the captured value, acting as a constant function.
            21 -> {
                captured
            }
            // Looks up the page for the given index through the lookup's own provider.
            22 -> { // PageLookup
                val state = captured as PageLookup
                val currentPageInfo = arg as Int
                state.lookup(currentPageInfo, state.provider)
            }
            // Applies a drag to a lazy list. The sign is flipped and whole pixels are kept in
            // pendingScroll. If the list can't scroll in the drag's direction, nothing is consumed
            // and 0 is returned.
            23 -> { // LazyListScrollState
                val draggableState = captured as LazyListScrollState
                var page: LazyPage? = null
                var consumed = 0.0f
                var delta = -(arg as Float)
                if ((!(delta < 0.0f) || draggableState.canScrollForward()) &&
                    (!(delta > 0.0f) || draggableState.canScrollBackward())
                ) {
                    // On entry, no more than half a pixel may be pending. Otherwise
                    // IllegalStateException is thrown.
                    if (!(abs(draggableState.pendingScroll) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll")
                    }
                    draggableState.scrolled = true
                    draggableState.pendingScroll += delta
                    // Once more than half a pixel is pending, it is rounded, for example 10.3 to
                    // 10. The current measured page is then shifted by that amount without a full
                    // measure.
                    if (abs(draggableState.pendingScroll) > 0.5f) {
                        val scroll: Float = draggableState.pendingScroll
                        val roundedScroll = Math.round(scroll)
                        val scrolledPage = ((draggableState.layoutInfoState as State<*>).value as LazyPage)
                            .copyWithScrollDelta(roundedScroll, !draggableState.lookaheadOccurred)
                        if (scrolledPage != null) {
                            val desired = draggableState.approachLayoutInfo
                            // With an approach layout present, both it and the page must accept
                            // the shift. If either refuses, page stays null and a remeasure is
                            // forced instead.
                            if (desired != null) {
                                val newDesired = desired.copyWithScrollDelta(roundedScroll, true)
                                if (newDesired != null) {
                                    draggableState.approachLayoutInfo = newDesired
                                    page = scrolledPage
                                }
                            } else {
                                page = scrolledPage
                            }
                        }
                        if (page != null) {
                            // The shifted page is applied directly and placement is invalidated.
                            // Prefetch is told how much of the pending scroll was absorbed, which
                            // is the value before minus what is left.
                            draggableState.applyMeasureResult(page, draggableState.lookaheadOccurred, true)
                            draggableState.placementInvalidator.value = Unit
                            draggableState.notifyPrefetch(scroll - draggableState.pendingScroll, page)
                        } else {
                            draggableState.remeasurement?.forceRemeasure()
                            draggableState.notifyPrefetch(
                                scroll - draggableState.pendingScroll,
                                draggableState.currentLayoutInfo(),
                            )
                        }
                    }
                    // Any remainder over half a pixel counts as not consumed. It is taken out of
                    // delta and cleared, so the next drag starts from zero pending.
                    if (!(abs(draggableState.pendingScroll) <= 0.5f)) {
                        delta -= draggableState.pendingScroll
                        draggableState.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            24 -> { // PLYCampaignManager
                // Returns whether the campaign matches the captured trigger.
                PLYCampaignManager.matchesTrigger(captured as PLYTrigger, arg as PLYCampaign)
            }
            25 -> { // PLYSubscriptionsFragment
                // Hands the tapped subscription to the captured fragment's click handler and
                // returns its result.
                PLYSubscriptionsFragment.onSubscriptionClicked(
                    captured as PLYSubscriptionsFragment,
                    arg as PLYSubscriptionData,
                )
            }
            26 -> { // PLYSubscriptionCancellationTvFragment
                // Passes the action pair to the captured cancellation fragment and returns its
                // result.
                PLYSubscriptionCancellationTvFragment.onCancellationAction(
                    captured as PLYSubscriptionCancellationTvFragment,
                    arg as Pair<*, *>,
                )
            }
            27 -> { // PLYSubscriptionDetailTvFragment
                // Passes the action pair to the captured detail fragment and returns its result.
                PLYSubscriptionDetailTvFragment.onDetailAction(
                    captured as PLYSubscriptionDetailTvFragment,
                    arg as Pair<*, *>,
                )
            }
            // Resets the captured state flow to null. The argument is ignored.
            28 -> { // MutableStateFlow
                val webView = captured as MutableStateFlow<Any?>
                webView.value = null
                Unit
            }
            else -> {
                // For every other tag, the argument is read as an Int and handed to
                // ClickHelper.handle, whose result is returned.
                val activity = captured as ClickHelper
                val itemCount = (arg as Int).toInt()
                activity.handle(itemCount)
            }
        }
    }
}
