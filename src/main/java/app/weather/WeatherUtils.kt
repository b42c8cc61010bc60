/*
 * Gathers static helpers that the rest of the app calls without an instance: ad loading with a
 * 20-second wait and a bundled-asset fallback, a line-based cache format whose writer and reader
 * mirror each other, Glide header probing that rewinds its input between parsers,
 * coroutine-context and lifecycle utilities, a modifier-tree search for an ancestor that can bring
 * a node into view, text formatting for update times and visibility, and Compose screens and
 * widgets for the map, legend, videos and weather readings. loadAds hands banner lists to
 * loadAdsWithTimeout, showVisibility formats through formatWindSpeed, and showParameterPanel draws
 * its whole body inside showWithTheme. Three mutable static fields are shared process-wide through
 * the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // flushLayoutUntil and bringIntoView are compose internals (SlotReader, NodeChain)

package app.weather

import app.weather.utils.formatWithUnit
import app.dispatch.ResultMapper
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import android.content.Context
import android.os.Build
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.timeout.awaitAdsReady
import app.ads2.AdsRepository
import app.ads2.AdsSuccess
import app.ui.helpers.AppUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltebex.util.EventSwitchMap
import androidx.compose.runtime.currentComposer
import app.map.settings.OverlayConfiguration
import app.layout.PresentationBase
import app.layout.ViewState
import app.map.MapViewModel
import app.map.settings.GeolocationSettings
import app.map.settings.MapConfiguration
import app.map.settings.MapContextInfo
import app.map.settings.MapMarkers
import app.map.settings.MapUISettings
import app.map.settings.MelneLio
import app.map.settings.PremiumSettings
import app.map.ui.MapUtils
import app.legend.LegendPanel
import app.map.fallback.ColorsHolder
import app.map.fallback.MapParameterState
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.eldetra.component.map.ui.map.settings.PopupSettingsState
import app.providers.ProviderTable
import com.eldetra.component.map.data.model.MapLocation
import app.ui.LaunchContract
import app.ui.LoadingView
import app.video.model.VideoItem
import app.video.model.VideoListSection
import app.videos.VideosUiState
import app.videos.launch.VideoLaunchRequest
import app.videos.ui.VideoSections
import videos.VideosViewModel
import com.eldetra.component.map.ui.theme.InteractiveMapTheme
import theme.LocalAppColors
import theme.LocalAppTypography
import weather.legend.TimedValue
import weather.legend.VisibilityItemBase
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.toSize
import com.google.common.collect.ImmutableSet
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.advertisingmanager.models.Ad
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.data.model.advertising.AdvertisingManagerException
import com.zenvitix.marine.data.network.models.AdsResponse
import com.eldetra.component.bulletin.R as BulletinR
import com.eldetra.component.map.R as MapR
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider

abstract class WeatherUtils {

    abstract fun onPositionChanged(target: View, x: Float, y: Float)

    companion object {
        // @JvmField makes this a public static field on WeatherUtils with no getter or setter, so
        // any caller may replace it at any time; it starts null.
        @JvmField
        var sharedInstance: EventSwitchMap? = null

        // Plain static flag, false until some caller sets it; like the other @JvmField members it
        // has no accessor logic.
        @JvmField
        var enabled: Boolean = false

        const val DEFAULT_MODE: Int = 0

        @JvmField
        var sharedState: androidx.compose.ui.graphics.vector.ImageVector? = null

        // A null manager returns at once, before setData, so nothing is loaded or awaited.
        // Otherwise setData gets the list and an empty extras map, and awaitAdsReady is given at
        // most 20,000 ms. A timeout is only recorded to Crashlytics as an
        // AdvertisingManagerException and the function returns normally, so callers go on without
        // ready ads. Cancellation of the caller itself arrives as a plain CancellationException,
        // not a TimeoutCancellationException, so it is not caught and still propagates.
        @JvmStatic
        suspend fun loadAdsWithTimeout(context: Context, manager: AdvertisingManager?, list: ArrayList<Ad>) {
            if (manager == null) return
            manager.setData(context, list, HashMap<String, Any>())
            try {
                withTimeout(20000L) {
                    awaitAdsReady(manager, context)
                }
            } catch (tce: TimeoutCancellationException) {
                FirebaseCrashlytics.getInstance().recordException(AdvertisingManagerException())
            }
        }

        // Reads the Hilt-bound set of @DisableFragmentGetContextFix values through the
        // FragmentGetContextFix entry point of the application context. An empty set yields true,
        // a single value is returned as bound, and two or more fail checkState with an
        // IllegalStateException carrying the message below.
        @JvmStatic
        fun isFragmentGetContextFixDisabled(context: Context): Boolean {
            // Fails with a NullPointerException when no component is bound
            val passingFlags: Set<Boolean> = dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext), dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java).getDisableFragmentGetContextFix()
            dagger.hilt.internal.Preconditions.checkState(
                passingFlags.size <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once."
            )
            if (passingFlags.isEmpty()) return true
            return passingFlags.iterator().next()
        }

        // Joins the elements with commas and appends a closing brace. trimIndent on the one-line "
        // }" strips its leading space, so [1, 2] gives "1,2}" and an empty collection gives "}".
        // On the joined part, trimIndent only removes indentation at the start of that single
        // line, so "  a" becomes "a".
        @JvmStatic
        fun joinWithClosingBrace(collection: Collection<*>): String {
            return collection.joinToString(",").trimIndent() + " }".trimIndent()
        }

        // Same join as joinWithClosingBrace but ending with "},", which trimIndent leaves
        // unchanged: [1, 2] gives "1,2},".
        @JvmStatic
        fun joinWithClosingBraceComma(collection: Collection<*>): String {
            return collection.joinToString(",").trimIndent() + "},".trimIndent()
        }

        // Removes key from a single-element context: a matching key leaves EmptyCoroutineContext,
        // and any other key returns the element unchanged.
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        // Adds a whole context to one element. An empty context returns element itself. Otherwise
        // the fold starts from element and adds each entry of context in turn; because each +
        // replaces an entry with the same key, an entry of context wins over element when both
        // share a key.
        @JvmStatic
        fun plus(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
            if (context === EmptyCoroutineContext) element else context.fold<CoroutineContext>(element) { acc, e -> acc + e }

        // Pops "login" and then "register" inclusively, each only if that route is on the back
        // stack, and only then navigates to "user", so the new destination is pushed after those
        // screens are gone. ResultMapper(17), cast to the builder lambda type, supplies the
        // navigation options.
        @JvmStatic
        fun registerAuthRoutes(controller: NavController) {
            controller.popBackStack("login", true)
            controller.popBackStack("register", true)
            controller.navigate("user", ResultMapper(17) as (NavOptionsBuilder) -> Unit)
        }

        // Climbs the reader out of enclosing groups until index lies strictly inside the current
        // parent group (after its start and before currentEnd), or until both parent and index are
        // 0. Each pass skips the rest of the parent and emits moveUp when that parent is a node,
        // so the change list's node position follows the reader; isNode is checked before
        // endGroup, while parent still names the group being left. Example: with the reader in
        // group 5 ending at 9 and index 12, group 5 is closed and the test repeats on its parent.
        @JvmStatic
        internal fun flushLayoutUntil(reader: androidx.compose.runtime.SlotReader, changes: androidx.compose.runtime.changelist.ComposerChangeListWriter, index: Int) {
            while (true) {
                val current = reader.parent
                if (index > current && index < reader.currentEnd || current == 0 && index == 0) return
                reader.skipToGroupEnd()
                if (reader.isNode(reader.parent)) {
                    changes.moveUp()
                }
                reader.endGroup()
            }
        }

        // Parses the layout that writeCacheEntry produces, one line each: status code, sent time,
        // received time, header count, then that many name:value lines. Every line must end in a
        // newline, because readUtf8LineStrict throws EOFException otherwise, and a non-numeric
        // number line throws NumberFormatException. The response is built with null for its last
        // two arguments.
        @JvmStatic
        fun readCacheEntry(source: okio.BufferedSource): coil3.network.NetworkResponse {
            val code = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
            val sentAt = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
            val receivedAt = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
            val listHeaders = LinkedHashMap<String, MutableList<String>>()

            repeat(source.readUtf8LineStrict(Long.MAX_VALUE).toInt()) {
                val headerLine = source.readUtf8LineStrict(Long.MAX_VALUE)
                // Splits at the first colon only, so "a:b:c" yields the name "a" and the value
                // "b:c". A line without a colon fails require with IllegalArgumentException.
                val idx = headerLine.indexOf(':')
                require(idx != -1) { "Unexpected header: $headerLine" }
                val header = headerLine.substring(0, idx).trim()
                // Only the name is trimmed; the value keeps every character after the colon,
                // including a leading space.
                val value = headerLine.substring(idx + 1)
                // Names are lowercased before grouping, so "Content-Type" and "content-type" fill
                // one list in read order, and the LinkedHashMap keeps first-seen name order for
                // the builder.
                listHeaders.getOrPut(header.lowercase()) { ArrayList() }.add(value)
            }
            // Each name is set once with its whole value list, since the grouping above has
            // already merged duplicates.
            return coil3.network.NetworkResponse(code, sentAt, receivedAt, coil3.network.NetworkHeaders.Builder().apply { listHeaders.forEach { (name, values) -> set(name, values) } }.build(), null, null)
        }

        // Writes the message to standard error with an "SLF4J: " prefix, so "x" prints "SLF4J: x".
        @JvmStatic
        fun logSlf4jWarning(s: String) {
            System.err.println("SLF4J: $s")
        }

        // All three outputs go to standard error, because printStackTrace with no argument writes
        // there too, so they appear in this order.
        @JvmStatic
        fun printReportedException(s: String, e: Throwable) {
            System.err.println(s)
            System.err.println("Reported exception:")
            e.printStackTrace()
        }

        // Rounds each edge on its own with roundToInt, where halves go toward positive infinity:
        // Rect(-0.5, 1.4, 10.5, 2.6) becomes IntRect(0, 1, 11, 3). A NaN edge makes roundToInt
        // throw IllegalArgumentException.
        @JvmStatic
        fun androidx.compose.ui.geometry.Rect.toIntRect(): androidx.compose.ui.unit.IntRect {
            return androidx.compose.ui.unit.IntRect(left.roundToInt(), top.roundToInt(), right.roundToInt(), bottom.roundToInt())
        }

        // Writes the entry line by line in the order readCacheEntry reads it, with writeByte(10)
        // ending each line with a line feed: code, request time, response time, total value count,
        // then one "name:value" line per value. The count sums every list, so headers {a=[x, y],
        // b=[z]} write 3 followed by "a:x", "a:y" and "b:z". No body is written, and the sink is
        // neither flushed nor closed here.
        @JvmStatic
        fun writeCacheEntry(response: coil3.network.NetworkResponse, sink: okio.BufferedSink) {
            sink.writeDecimalLong(response.code.toLong())
            sink.writeByte(10)
            sink.writeDecimalLong(response.requestMillis)
            sink.writeByte(10)
            sink.writeDecimalLong(response.responseMillis)
            sink.writeByte(10)
            val entries = response.headers.asMap().entries
            var count = 0
            for (entry in entries) {
                count += entry.value.size
            }
            sink.writeDecimalLong(count.toLong())
            sink.writeByte(10)
            for (entry in entries) {
                for (value in entry.value) {
                    sink.writeUtf8(entry.key)
                    sink.writeUtf8(":")
                    sink.writeUtf8(value)
                    sink.writeByte(10)
                }
            }
        }

        // Draws nothing unless both wind and its direction are present. The arrow is kept square
        // by aspectRatio(1f) and rotated clockwise by the direction value in degrees. A value
        // whose toInt() is 999 switches to the variable-wind drawable but is still rotated. The
        // tint is a Color built from the timestamp converted to ULong, so the timestamp's bits are
        // read as a packed colour value.
        @Composable
        @JvmStatic
        fun showWindDirection(modifier: Modifier, wind: TimedValue?) {
            if (wind != null) {
                val direction = wind.direction
                if (direction != null) {
                    val degrees = direction.value
                    Image(
                        painter = painterResource(
                            if (degrees.toInt() == 999) BulletinR.drawable.bulletin_img_direction_vent_variable
                            else BulletinR.drawable.bulletin_img_direction_vent
                        ),
                        contentDescription = "",
                        modifier = modifier.aspectRatio(1f).rotate(degrees.toFloat()),
                        colorFilter = ColorFilter.tint(Color(wind.timestamp.toULong()))
                    )
                }
            }
        }

        // With more than one parameter, shows a vertically scrolling column of 70 dp rows, one per
        // parameter in list order, each given that parameter's providers and its selected provider
        // from currentProvider. Every parameter id must have an entry there, because the !! throws
        // NullPointerException otherwise. With zero or one parameter, ProviderTable lays out the
        // choice inside a full-size ConstraintLayout and also receives both lookup maps, which the
        // row path does not use.
        @Composable
        @JvmStatic
        fun showParameterSelector(
            controller: MapLocation,
            modelsState: OverlayConfiguration,
            currentDate: LocalDateTime,
            currentProvider: Map<Int, Provider>,
            currentParameters: List<Parameter>,
            currentProviderParamByProviderId: Map<*, *>,
            modelByProviderParamParam: Map<*, *>,
            onProviderSelected: (Int, Provider) -> Unit
        ) {
            if (currentParameters.size > 1) {
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    for (param in currentParameters) {
                        @Suppress("UNCHECKED_CAST") com.bumptech.glide.d_2.ProviderSelector(
                            Modifier.fillMaxWidth().height(70.dp),
                            param.providers,
                            param.id,
                            modelsState.models,
                            currentDate,
                            currentProvider[param.id]!!,
                            controller,
                            onProviderSelected as (Any?, Any?) -> Unit, currentComposer, 0
                        )
                    }
                }
            } else {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    ProviderTable(
                        currentParameters,
                        modelsState,
                        currentProvider,
                        currentDate,
                        controller,
                        onProviderSelected,
                        modelByProviderParamParam,
                        currentProviderParamByProviderId
                    )
                }
            }
        }

        // Shows the videos list from the view model's LiveData, starting as Loading until a value
        // arrives. Clicking a video stores a new VideoLaunchRequest in remembered state; the
        // LaunchedEffect keyed on it then calls launch with both activity-result launchers. Each
        // launcher forwards its result to whichever request is current when the result comes back.
        @Composable
        @JvmStatic
        fun showVideosScreen(viewModel: VideosViewModel = hiltViewModel()) {
            val context = LocalContext.current
            val uiState by viewModel.uiState.observeAsState(VideosUiState.Loading)
            // Starts as None, and only onVideoClick below replaces it.
            var launchRequest by remember { mutableStateOf<VideoLaunchRequest>(VideoLaunchRequest.None) }
            // Both results go to the request (StateSetterLambda 21 and 22); a later click, even on the
            // same video, sets a new request and runs the effect again.
            val firstLauncher = rememberLauncherForActivityResult(LaunchContract(7)) {
                launchRequest.onResult(21, it)
            }
            val secondLauncher = rememberLauncherForActivityResult(LaunchContract(2)) {
                launchRequest.onResult(22, it)
            }
            // Runs again each time launchRequest changes.
            LaunchedEffect(launchRequest) {
                launchRequest.launch(secondLauncher, firstLauncher)
            }
            when (val state = uiState) {
                VideosUiState.Error -> {
                    Text(text = context.getString(R.string.error_data_load))
                }

                VideosUiState.Loading -> {
                    LoadingView(null)
                }

                is VideosUiState.Success -> {
                    val sections = state.sections
                    // Maps each video's id string to the video across all sections, and is rebuilt
                    // only when sections changes. A repeated id keeps the last video, as
                    // associateBy does.
                    val listVideos = remember(sections) {
                        sections.flatMap { it.videos }.associateBy { it.id.toString() }
                    }
                    // Ids become strings here so they match the keys of listVideos that
                    // onVideoClick looks up.
                    val items = sections.map { section ->
                        VideoListSection(section.name, section.name, section.videos.map { media ->
                            var thumbnail = media.thumbnail
                            // A thumbnail carrying the size placeholder has every occurrence
                            // replaced with the fixed size 273x150; other thumbnails pass through
                            // unchanged.
                            if (thumbnail.contains("<>larg<>x<>haut<>")) {
                                thumbnail = thumbnail.replace("<>larg<>x<>haut<>", "273x150")
                            }
                            VideoItem(media.id.toString(), media.title, thumbnail)
                        })
                    }
                    // Remembered per listVideos so VideoSections gets a stable callback. An id
                    // with no entry in listVideos does nothing, and a known id replaces the
                    // request with an Open of that video.
                    val onVideoClick = remember(listVideos) {
                        { id: String ->
                            listVideos[id]?.let { launchRequest = VideoLaunchRequest.Open(it) }
                            Unit
                        }
                    }
                    VideoSections(items, onVideoClick)
                }
            }
        }

        // Applies the map component's InteractiveMapTheme, with the given dark flag, around
        // content; showParameterPanel routes its whole body through here.
        @Composable
        @JvmStatic
        fun showWithTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
            InteractiveMapTheme(darkTheme, content = content)
        }

        // Draws a black rectangle with a 1 dp border in the primary border colour, sized by
        // IntrinsicSize.Max to fit its widest content, and centres one line of white 12 sp caption
        // text in it. The text comes from formatWindSpeed, or is "-" when visibility is null.
        @Composable
        @JvmStatic
        fun showVisibility(modifier: Modifier, visibility: VisibilityItemBase?) {
            val colors = LocalAppColors.current
            Box(
                modifier = modifier
                    .background(Color.Black, RectangleShape)
                    .then(Modifier.border(BorderStroke(1.dp, colors.borders().primary())))
                    .width(IntrinsicSize.Max),
                contentAlignment = Alignment.Center
            ) {
                val text = visibility?.formatWindSpeed() ?: "-"
                val typography = LocalAppTypography.current
                Text(
                    text = text,
                    color = Color.White,
                    maxLines = 1,
                    style = typography.caption.copy(fontSize = 12.sp)
                )
            }
        }

        // Returns at once when the lifecycle is already STARTED or RESUMED; otherwise it suspends
        // until an onStart callback resumes it. The finally block removes the observer whether the
        // wait ends by that resume or by cancellation, so no observer outlives the call. A
        // lifecycle that never reaches STARTED keeps the caller suspended until its coroutine is
        // cancelled.
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            if (lifecycle.currentState >= Lifecycle.State.STARTED) return
            // Held outside the suspend block so the finally clause can reach it; it stays null if
            // the block never registered an observer.
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = object : DefaultLifecycleObserver {
                        override fun onStart(owner: LifecycleOwner) {
                            continuation.resume(Unit)
                        }
                    }
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        // Maps 2 to 840f and 1 to 600f; every other value, including 0 and negatives, gives 0f.
        @JvmStatic
        fun widthBreakpoint(sizeClass: Int): Float {
            return if (sizeClass == 2) 840f else if (sizeClass == 1) 600f else 0f
        }

        // Asks the nearest ancestor that is a BringIntoViewParent to bring node into view. The
        // search starts at the modifier node just above node in its own chain and walks toward the
        // head, then continues from the tail of each parent layout node's chain, so closer
        // ancestors are found first. An unattached node, or one with no such ancestor, returns
        // without doing anything; otherwise the call suspends until bringChildIntoView returns.
        @JvmStatic
        suspend fun bringIntoView(node: androidx.compose.ui.node.DelegatableNode, boundsProvider: () -> androidx.compose.ui.geometry.Rect?) {
            val self = node as Modifier.Node
            val attached = self.node.isAttached
            if (attached) {
                if (!attached) {
                    error("visitAncestors called on an unattached node")
                }
                var current: Modifier.Node? = self.node.parent
                var layoutNode: androidx.compose.ui.node.LayoutNode? = node.requireLayoutNode()
                var found: Modifier.Node? = null
                // Walks up the ancestors until a node able to bring children into view is met
                search@ while (layoutNode != null) {
                    // A layout node whose chain head lacks bit 0x80000 in aggregateChildKindSet is
                    // passed over entirely, and within a chain only nodes with that bit in kindSet
                    // are examined.
                    if ((layoutNode.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x80000) != 0) {
                                // Searches this node and then, depth first, its delegates that
                                // carry the bit, stopping at the first BringIntoViewParent.
                                var candidate: Modifier.Node? = current
                                var pending: androidx.compose.runtime.collection.MutableVector<Modifier.Node>? = null
                                while (candidate != null) {
                                    if (candidate is androidx.compose.foundation.relocation.BringIntoViewParent) {
                                        found = candidate
                                        break@search
                                    }
                                    // With exactly one matching delegate, the search moves
                                    // straight into it. With two or more, all of them go onto
                                    // pending, including the first one that was taken as
                                    // candidate. Example: matching delegates A and B push A and
                                    // then B, so B is examined first and A after it.
                                    if ((candidate.kindSet and 0x80000) != 0 && candidate is androidx.compose.ui.node.DelegatingNode) {
                                        var child: Modifier.Node? = candidate.delegate
                                        var count = 0
                                        while (child != null) {
                                            if ((child.kindSet and 0x80000) != 0) {
                                                count++
                                                if (count == 1) {
                                                    candidate = child
                                                } else {
                                                    if (pending == null) {
                                                        pending = androidx.compose.runtime.collection.MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                    }
                                                    if (candidate != null) {
                                                        pending.add(candidate)
                                                        candidate = null
                                                    }
                                                    pending.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Reached when candidate is not a matching DelegatingNode or
                                    // has zero or several matching delegates. The most recently
                                    // pushed delegate is tried next, and the search of this node
                                    // ends when pending is empty.
                                    candidate = if (pending == null || pending.isEmpty()) null else pending.removeAt(pending.size - 1)
                                }
                            }
                            current = current.parent
                        }
                    }
                    // Moves to the parent layout node and restarts at the tail of its chain; past
                    // the root, both become null and the loop ends.
                    layoutNode = layoutNode.parent
                    val chain = layoutNode?.nodes
                    current = if (chain != null) chain.tail else null
                }
                val parent = found as androidx.compose.foundation.relocation.BringIntoViewParent?
                if (parent != null) {
                    val coordinates = node.requireLayoutCoordinates()
                    // When boundsProvider yields null, the node's whole area is used: a 100x40
                    // node gives Rect(0, 0, 100, 40) in its own coordinates.
                    parent.bringChildIntoView(coordinates) { boundsProvider() ?: androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset.Zero, coordinates.size.toSize()) }
                }
            }
        }

        // Returns how many bits a vendor-entries section takes, counted from offset. It reads a
        // 12-bit entry count at offset, then for each entry adds the start-or-only vendor id
        // length and the range flag length, plus the end vendor id length when the flag bit is
        // set. The flag is read at the entry's first bit, because readBits1(position) runs before
        // position is advanced. Example with field lengths N, S, R and E, one range entry and one
        // single entry: N + 2(S + R) + E; zero entries give N.
        @JvmStatic
        fun computeSectionLength(bits: com.iabtcf.utils.BitReader, offset: Int): Int {
            val numEntries = bits.readBits12(offset)
            var position = com.iabtcf.utils.FieldDefs.NUM_ENTRIES.getLength(bits) + offset
            for (i in 0 until numEntries) {
                val rangeFlagLength = com.iabtcf.utils.FieldDefs.IS_A_RANGE.getLength(bits)
                position += com.iabtcf.utils.FieldDefs.START_OR_ONLY_VENDOR_ID.getLength(bits) + rangeFlagLength +
                    if (bits.readBits1(position)) com.iabtcf.utils.FieldDefs.END_VENDOR_ID.getLength(bits) else 0
            }
            return position - offset
        }

        // Resolves a colour resource against the current context's theme, so theme-dependent
        // colour state lists follow the active theme, and wraps the resulting ARGB int in a Color.
        @Composable
        @JvmStatic
        fun getColorResource(id: Int): Color {
            val context = LocalContext.current
            val resources = LocalContext.current.resources
            return Color(ResourcesCompat.getColor(resources, id, context.theme))
        }

        // Builds the path filesDir/datastore/fileName under the application context, so any
        // Context gives the same location; nothing is created on disk.
        @JvmStatic
        fun Context.getDataStoreFile(fileName: String): File =
            File(applicationContext.filesDir, "datastore/$fileName")

        // True when current equals other, or when current is one pair of parentheses around the
        // whole string whose trimmed inside equals other. For example, "( abc )" matches "abc",
        // and "((a))" matches "(a)" but not "a". "(a)(b)" fails because depth returns to 0 before
        // the last character. A null other always gives false.
        @JvmStatic
        fun matchesParenthesizedValue(current: String, other: String?): Boolean {
            if (current == other) return true
            if (current.isEmpty()) return false

            var depth = 0
            for ((i, c) in current.withIndex()) {
                // A string not starting with '(' fails here on its first character; characters
                // other than parentheses only pass through.
                if (i == 0 && c != '(') return false
                when (c) {
                    '(' -> depth++
                    ')' -> {
                        depth--
                        if (depth == 0 && i != current.length - 1) return false
                    }
                }
            }
            // Unbalanced input such as "(a" ends with depth 1 and fails. After this check the last
            // character is the ')' that closes the first '(', so substring strips exactly that
            // pair.
            if (depth != 0) return false

            val content = current.substring(1, current.length - 1).trim()
            return content == other
        }

        // Fetches ads from the repository, passing 1 as its third argument for interstitials and 0
        // otherwise. On AdsSuccess the list goes to the manager: banners go through
        // loadAdsWithTimeout, which waits up to 20 s for readiness, and other ads go through
        // setData with no wait. Any other result falls back to the bundled ads/ads.json asset
        // parsed with Gson, and a null ads list there loads nothing. A null manager still triggers
        // the fetch and the parse but hands nothing over.
        @JvmStatic
        suspend fun loadAds(
            context: Context,
            manager: AdvertisingManager?,
            adsRepository: AdsRepository,
            forceRefresh: Boolean,
            retryCount: Int,
            isBanner: Boolean,
            isInterstitial: Boolean
        ) {
            val result = adsRepository.fetchAds(forceRefresh, retryCount, if (isInterstitial) 1 else 0)
            if (result is AdsSuccess) {
                if (isBanner) {
                    loadAdsWithTimeout(context, manager, result.list)
                } else {
                    manager?.setData(context, result.list, HashMap<String, Any>())
                }
            } else {
                val json = AppUtils.readAsset(context.assets, "ads/ads.json")
                val parsed: AdsResponse =
                    com.google.gson.Gson().fromJson(json, com.google.gson.reflect.TypeToken.get(AdsResponse::class.java))
                val ads: ArrayList<Ad>? = parsed.content.ads
                if (ads != null) {
                    if (isBanner) {
                        loadAdsWithTimeout(context, manager, ads)
                    } else {
                        manager?.setData(context, ads, HashMap<String, Any>())
                    }
                }
            }
        }

        // Single-element fold: operation runs exactly once, with initial as accumulator and
        // element as the only item, and its result is returned.
        @JvmStatic
        fun foldContext(
            element: CoroutineContext.Element,
            initial: Any?,
            operation: (Any?, CoroutineContext.Element) -> Any?
        ): Any? = operation(initial, element)

        // Non-empty input puts each element on its own line, joined by ",\n". trimIndent drops the
        // wrapping newlines as blank first and last lines, along with any indentation shared by
        // all lines, and "}," follows the last element. So [a, b] gives "a,\nb}," while an empty
        // collection gives " }" with its leading space kept.
        @JvmStatic
        fun joinJsonPretty(collection: Collection<*>): String {
            return if (!collection.isEmpty()) collection.joinToString(",\n", "\n", "\n").trimIndent() + "},"
            else " }"
        }

        // Key lookup on a single-element context: returns the element itself when its key matches,
        // else null.
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (element.key == key) element else null

        // Wraps the view's autofill id on API 26 (O) and above, and returns null below that. On 26
        // and above, the !! throws NullPointerException if the view reports no autofill id.
        @JvmStatic
        fun getAutofillId(view: View): androidx.core.view.autofill.AutofillIdCompat? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) androidx.core.view.autofill.AutofillIdCompat.toAutofillIdCompat(view.autofillId!!) else null

        @JvmStatic
        fun VisibilityItemBase.formatWindSpeed(): String {
            // Example: 12.4 km rounds to the nearest 5, giving "10"; 2.34 km keeps one decimal,
            // giving "2.3"; 0.4 km gives "<1"; zero or a negative distance gives "-". roundToInt
            // rounds halves up.
            val kilometers = visibility.value / 1000.0
            // The first matching branch decides at the boundaries. Exactly 20 km gives "20" and
            // 20.01 km gives ">20". Exactly 5 km gives "5", but 4.99 km takes the one-decimal
            // branch and gives "5.0". A value of 7.5 km gives 1.5, which rounds to 2, giving "10".
            return when {
                kilometers > 20.0 -> ">20"
                kilometers >= 5.0 -> ((kilometers / 5).roundToInt() * 5).toString()
                // The one-decimal result is a Double, so whole values keep ".0": 3.0 km gives
                // "3.0".
                kilometers >= 1.0 -> ((kilometers * 10).roundToInt() / 10.0).toString()
                kilometers > 0.0 -> "<1"
                else -> "-"
            }
        }


        // Counts whole minutes from date to now. Zero or negative, meaning date is now or in the
        // future, gives the "now" string, under 60 gives the minute count, and 1440 or more (one
        // day) gives the distant string. Anything from 60 to 1439 shows the whole hours elapsed,
        // truncated by ChronoUnit.HOURS.between, so 119 minutes shows 1 and 150 shows 2.
        @JvmStatic
        fun formatLastUpdate(context: Context, date: LocalDateTime): String {
            val unit = ChronoUnit.MINUTES
            val between = unit.between(date, LocalDateTime.now())
            return when {
                between <= 0L ->
                    context.getString(MapR.string.model_last_update_now)

                between < 60L ->
                    context.getString(
                        MapR.string.model_last_update_minutes,
                        unit.between(date, LocalDateTime.now()).toString()
                    )

                between >= 1440L ->
                    context.getString(MapR.string.model_last_update_distant)

                else ->
                    context.getString(
                        MapR.string.model_last_update_hours,
                        Math.rint(ChronoUnit.HOURS.between(date, LocalDateTime.now()).toDouble()).toInt().toString()
                    )
            }
        }

        // Counts whole minutes from now to date. Zero or less, meaning date is reached or past,
        // gives the "now" string, and under 60 gives the minutes. Anything longer shows whole
        // hours, truncated, with no upper cap, so 3000 minutes ahead shows 50.
        @JvmStatic
        fun formatNextUpdate(context: Context, date: LocalDateTime): String {
            val between = ChronoUnit.MINUTES.between(LocalDateTime.now(), date)
            return when {
                between <= 0L ->
                    context.getString(MapR.string.model_next_update_now)

                between < 60L ->
                    context.getString(MapR.string.model_next_update_minute, between.toString())

                else ->
                    context.getString(
                        MapR.string.model_next_update_hours,
                        Math.rint(ChronoUnit.HOURS.between(LocalDateTime.now(), date).toDouble()).toInt().toString()
                    )
            }
        }

        // Asks each parser in list order for the orientation and returns the first result other
        // than -1; a null stream, an empty list or no answer gives -1. A stream without mark
        // support is wrapped in a RecyclableBufferedInputStream backed by arrayPool. After every
        // parser, reset in finally returns the stream to the mark, even when a parser throws, so
        // each parser reads from the same start.
        @JvmStatic
        @Throws(IOException::class)
        fun getImageOrientation(list: List<com.bumptech.glide.load.ImageHeaderParser>, dataStore: InputStream?, arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool): Int {
            var orientation = -1
            if (dataStore == null) {
                return -1
            }
            var stream: InputStream = dataStore
            if (!stream.markSupported()) {
                stream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(stream, arrayPool)
            }
            // The mark allows 5,242,880 bytes (5 MiB) of reading; parsers must stay within it,
            // because InputStream.reset may throw IOException once the limit is passed.
            stream.mark(5242880)
            val size = list.size
            for (i in 0 until size) {
                val parser = list[i]
                val result = try {
                    parser.getOrientation(stream, arrayPool)
                } finally {
                    stream.reset()
                }
                if (result != -1) {
                    orientation = result
                    break
                }
            }
            return orientation
        }

        // Same probing as getImageOrientation, with UNKNOWN in place of -1: the first parser
        // returning a known ImageType wins, and a null stream or no match gives UNKNOWN.
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(list: List<com.bumptech.glide.load.ImageHeaderParser>, dataStore: InputStream?, arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool): ImageType {
            if (dataStore == null) return ImageType.UNKNOWN
            var stream: InputStream = dataStore
            if (!stream.markSupported()) {
                stream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream(stream, arrayPool)
            }
            stream.mark(5242880)
            val size = list.size
            for (i in 0 until size) {
                val parser = list[i]
                val type: ImageType = try {
                    parser.getType(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        // Buffer form of getImageType, with no marking. After each parser, rewind sets the
        // position back to 0, so every parser starts from the buffer's beginning whatever the
        // position was on entry. The buffer is left at position 0 whenever at least one parser
        // ran.
        @JvmStatic
        @Throws(IOException::class)
        fun getBufferImageType(list: List<com.bumptech.glide.load.ImageHeaderParser>, byteBuffer: ByteBuffer?): ImageType {
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            val size = list.size
            for (i in 0 until size) {
                val type = try {
                    list[i].getType(byteBuffer)
                } finally {
                    byteBuffer.rewind()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /** A visibility legend item's value with its unit label (the item's only kind is WeatherVisibilityItem). */
        @Composable
        @JvmStatic
        fun showWindSpeedLabel(modifier: Modifier, item: weather.legend.WeatherItemBase) {
            val context = androidx.compose.ui.platform.LocalContext.current
            // Only a WeatherVisibilityItem with a non-null value is formatted through
            // formatWithUnit; a null value, or any other subtype, shows "-".
            val value = (item as? weather.legend.WeatherVisibilityItem)?.value
            androidx.compose.material3.Text(
                if (value != null) value.formatWithUnit(context) else "-", modifier
            )
        }

        // Keeps one MutableInteractionSource and one coroutine scope across recompositions, and
        // passes them with every argument into LegendPanel inside a full-size ConstraintLayout.
        // The scope is cancelled when this call leaves the composition, as rememberCoroutineScope
        // does.
        @Composable
        @JvmStatic
        fun showLegendOverlay(
            state: MapParameterState,
            modelsState: OverlayConfiguration,
            logic: ColorsHolder,
            firstAnchor: ConstrainedLayoutReference,
            secondAnchor: ConstrainedLayoutReference,
            legendData: List<Any?>,
            isExpanded: Boolean,
            isPremium: Boolean,
            onCommand: (Any?) -> Unit,
            onPrimaryAction: () -> Unit,
            onSecondaryAction: () -> Unit,
            onboardingState: PopupSettingsState?,
            onOnboardingAction: () -> Unit
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            val scope = rememberCoroutineScope()
            // Rebuilt only when state changes, so LegendPanel gets a stable close callback bound
            // to the current state.
            val onClose = remember(state) { { state.close() } }
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                LegendPanel(
                    legendData,
                    isExpanded,
                    state,
                    onCommand,
                    onPrimaryAction,
                    isPremium,
                    onSecondaryAction,
                    modelsState,
                    interactionSource,
                    onClose,
                    firstAnchor,
                    secondAnchor,
                    onboardingState,
                    onOnboardingAction,
                    scope,
                    logic
                )
            }
        }

        /**
         * The interactive map screen (InteractiveMapActivity, app.layout.ScreenRenderer): the map's view state
         * (location, context, flags), its geolocation effect ([MapUtils.GeolocationState]), the legend dialog and the
         * map layer ([AppUtils.MarkerLayout]) drawn for the view model's load state, in the map component's colours
         * ([showWithTheme]: the toolbar, settings buttons and timeline read them).
         */
        @Composable
        @JvmStatic
        fun showParameterPanel(
            modifier: Modifier,
            content: MapConfiguration,
            controller: app.map.settings.MapLocation,
            events: MapContextInfo?,
            zoom: Int = 13,
            isActive: Boolean,
            markers: List<Any?>?,
            displaySettings: MapMarkers? = MapMarkers(),
            layerSettings: GeolocationSettings? = GeolocationSettings(),
            overlays: MapUISettings,
            style: PremiumSettings,
            viewModel: MapViewModel,
            callbacks: MelneLio,
            isPremium: Boolean,
            onCommand: (Any?) -> Unit
        ) = showWithTheme(androidx.compose.foundation.isSystemInDarkTheme()) {
            // Keyed on controller and events: a change to either discards the old ViewState and
            // builds a fresh one, losing its dialog and flags.
            val screenState = remember(controller, events) { ViewState(controller, events) }
            // Null until the LiveData delivers a value; until then MarkerLayout receives
            // PresentationBase.Loading.
            val uiState by viewModel.state.observeAsState()
            // Method references are remembered per ViewState, so the composables below receive the
            // same callback instance across recompositions.
            val onLayerToggled = remember(screenState) { screenState::onLayerToggled }
            // The casts to Boolean throw ClassCastException if these state values hold anything
            // else.
            MapUtils.GeolocationState(
                screenState.isReady.value as Boolean,
                isPremium,
                screenState.isEnabled.value as Boolean,
                layerSettings,
                onLayerToggled, currentComposer, 0
            )
            // Remembered the same way as onLayerToggled, for dismissLegend.
            val onLegendDismiss = remember(screenState) { screenState::dismissLegend }
            com.google.ads.interactivemedia.v3.impl.f_2.i(
                screenState.dialog.value,
                screenState.isBusy.value as Boolean,
                onLegendDismiss
            )
            // Receives the caller's modifier, the remembered ViewState and the load state. When
            // callers omit them, zoom defaults to 13 and the marker and geolocation settings
            // default to freshly built instances.
            app.meteo.util.AppUtils.MarkerLayout(
                modifier,
                screenState,
                content,
                uiState ?: PresentationBase.Loading,
                isActive,
                zoom,
                displaySettings,
                layerSettings,
                overlays,
                style,
                callbacks,
                markers,
                onCommand, currentComposer, 0, 0
            )
        }
    }
}
