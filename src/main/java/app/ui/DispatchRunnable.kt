/*
 * Performs one of many small tasks posted to a thread or handler, chosen by the integer kind fixed
 * at construction, with the object it acts on passed as target. Each kind casts target to the one
 * type it needs, so a kind paired with another type throws ClassCastException. Several cases reach
 * package-private or private members of Android, Glide, Material, OkHttp and Firebase classes
 * through LibraryMembers, using the classes resolved once in the top-level values. Some cases pass
 * this runnable on again: kind 1 wraps it in a kind 0 runnable posted to the UI thread, kind 17
 * reposts itself, and kind 27 hands itself to an executor when a task fails.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import app.ads.BrineVoBaseFragment
import app.ads.CountryListFragment
import app.ads.TideFragment
import app.common.AppUtils
import app.brinevo.PolygonInfoWindowAdapter

import androidx.appcompat.app.ActionBar
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import app.media.MediaHolder
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.Layer
import com.google.maps.android.data.kml.KmlContainer
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPlacemark
import androidx.appcompat.view.menu.MenuBuilder
import omid.AdSession
import omid.ObstructionPurpose
import com.google.gson.reflect.TypeToken
import com.zenvitix.marine.androidapp.utils.currentCountry
import wi.EventBinding as ReferenceWatcher
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import ads.core.AdsCore
import viewhost.ViewHostCallback

import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.impl.data.zzbh
import com.google.ads.interactivemedia.v3.impl.data.zzbu
import com.google.ads.interactivemedia.v3.internal.zzagj
import com.google.ads.interactivemedia.v3.internal.zzci
import com.google.ads.interactivemedia.v3.internal.zzeh
import com.google.ads.interactivemedia.v3.internal.zzei
import com.google.ads.interactivemedia.v3.internal.zzes
import com.google.ads.interactivemedia.v3.internal.zzfc
import com.google.ads.interactivemedia.v3.internal.zzfe
import com.google.ads.interactivemedia.v3.internal.zzfo
import com.google.ads.interactivemedia.v3.internal.zzfp
import com.google.ads.interactivemedia.v3.internal.zzfr
import com.google.ads.interactivemedia.v3.internal.zzfs
import com.google.ads.interactivemedia.v3.internal.zzqu
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.CoastalZoneMapActivity
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.compare.location.detail.CompareLocationDetailActivity
import com.zenvitix.marine.androidapp.data.model.referential.KMLDescription
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.soltebex.SolteBexAdapter
import com.soltebex.sdk.nativead.MNGAdChoiceView
import com.soltebex.sdk.perf.video.MNGVideoPlayerActivity
import com.soltebex.sdk.perf.view.MNGInAppWebView

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import org.xmlpull.v1.XmlPullParserException

/**
 * Runnable that performs one of several posted UI and SDK tasks, selected by [kind].
 */
// Library classes whose members the library cases reach by reflection (package-private, internal or private there).
private val androidComposeView = Class.forName("androidx.compose.ui.platform.AndroidComposeView")
/**
 * Each Class.forName runs once, when this file's class is first initialized, so a missing library
 * class fails that initialization for every kind, not just the case that uses it.
 */
private val activeResources = Class.forName("com.bumptech.glide.load.engine.ActiveResources")
private val resourceWeakReference = Class.forName("com.bumptech.glide.load.engine.ActiveResources\$ResourceWeakReference")
private val drawerViewDragCallback = Class.forName("androidx.drawerlayout.widget.DrawerLayout\$ViewDragCallback")
private val toolbarActionBar = Class.forName("androidx.appcompat.app.ToolbarActionBar")
/**
 * Top-level Kotlin functions compile into a file class with static methods, so the log calls below
 * pass null as the receiver.
 */
private val taskLogger = Class.forName("okhttp3.internal.concurrent.TaskLoggerKt")

/**
 * The value of kind decides how target is read: kind 0 expects another DispatchRunnable wrapping a
 * CoastalZoneMapActivity, kind 19 expects a TaskRunnable, and any kind without its own case falls
 * to the action bar branch, including negatives. Nothing checks the pairing before the cast.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Reached through kind 1, which wraps this runnable, so target here is the wrapping
            // DispatchRunnable and the activity is its own target.
            0 -> {
                // Loads the coastal zone KML layer and adds a numbered marker for each zone.
                val activity = (target as DispatchRunnable).target as CoastalZoneMapActivity
                // Parse errors are only printed, so the layer assignment is skipped and the steps
                // below go on with whatever the activity already held in that field.
                try {
                    val map = activity.map2
                    val zoneFile = R.raw.zc_20190131
                    val applicationContext = activity.applicationContext
                    activity.adFragment = KmlLayer(map, zoneFile, applicationContext)
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Adds the KML layer's placemarks, polygons, ground overlays and icons to the map.
                activity.adFragment.addLayerToMap()
                val kmlLayer = activity.adFragment
                val kmlMarkers = activity.markers
                // Markers from an earlier load are dropped from the lookup before this load adds
                // its own.
                kmlMarkers.clear()
                val mapData = MarkerManager(activity.map2)
                val coastalMapEntities = mapData.Collection()
                coastalMapEntities.setInfoWindowAdapter(PolygonInfoWindowAdapter(activity))
                val layerRenderer = kmlLayer as KmlLayer?
                val containers = (if (layerRenderer != null) layerRenderer.containers else null)!!.iterator()
                while (containers.hasNext()) {
                    for (placemark in (containers.next() as KmlContainer).placemarks as Iterable<KmlPlacemark?>) {
                        val builder = GsonBuilder()
                        // With this policy a JSON key such as nom_fr fills the field nomFr, so the
                        // description text must use lower-case, underscore-separated keys.
                        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        val gson = builder.create()
                        if (placemark != null) {
                            // The placemark's description property is read as JSON; a placemark
                            // with geometry needs a parseable description carrying lat and lon, or
                            // the !! below throws.
                            val kmlDescription = gson.fromJson(placemark.getProperty("description"),
                                    TypeToken.get(KMLDescription::class.java)) as KMLDescription?
                            if (placemark.geometry != null) {
                                val markerOptions = MarkerOptions()
                                val lat = kmlDescription!!.getLat()
                                val lon = kmlDescription.getLon()
                                val titledOptions = markerOptions.position(LatLng(lat, lon))
                                        .title("${placemark.getProperty("name")}.")
                                // The country's ordinal picks the snippet language: 0 French, 1
                                // Italian, 2 Spanish, 4 Portuguese, 5 German, and 3 or any other
                                // value falls back to English.
                                val ordinal = currentCountry.ordinal
                                val snippetOptions = titledOptions.snippet(when (ordinal) {
                                    0 -> kmlDescription.getNomFr()
                                    1 -> kmlDescription.getNomIt()
                                    2 -> kmlDescription.getNomEs()
                                    4 -> kmlDescription.getNomPt()
                                    5 -> kmlDescription.getNomDe()
                                    else -> kmlDescription.getNomEn()
                                }).flat(true).anchor(0.5f, 0.5f)
                                val numero = placemark.getProperty("name")
                                // The number label is rendered off screen: inflated with no
                                // parent, measured, laid out at its own size, then drawn into a
                                // bitmap of exactly that size.
                                val view = activity.layoutInflater.inflate(R.layout.polygon_number, null)
                                val textView = view.findViewById<TextView>(R.id.polygon_number)!!
                                textView.text = numero
                                textView.setTextColor(Color.WHITE)
                                // MeasureSpec.UNSPECIFIED lets the view take its natural
                                // size. The layout call below gives it those bounds before it is
                                // drawn into a bitmap of the same size.
                                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                                val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight,
                                        Bitmap.Config.ARGB_8888)
                                val canvas = Canvas(bitmap)
                                // CLEAR mode erases the bitmap to transparent, so only the
                                // background and label pixels show around the number.
                                canvas.drawColor(-1, PorterDuff.Mode.CLEAR)
                                val background = view.background
                                if (background != null) {
                                    background.draw(canvas)
                                }
                                view.draw(canvas)
                                val iconOptions = snippetOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                coastalMapEntities.addMarker(iconOptions)
                                val kmlMarker = activity.map2.addMarker(iconOptions)
                                // The lookup is keyed by the description's id, the same id the
                                // click handlers can use to find a zone's marker.
                                kmlMarkers.put(kmlDescription.getId(), kmlMarker)
                            }
                        }
                    }
                }
                // Clicks on an info window of the collection's markers go to the activity's
                // handler; clicks on KML features are routed below.
                coastalMapEntities.setOnInfoWindowClickListener(CoastalMapClickHandler(activity))
                val listenerLayer = activity.adFragment
                val listener = CoastalKmlLoader(this)
                val listenerRenderer = listenerLayer as KmlLayer
                listenerRenderer.setOnFeatureClickListener(Layer.OnFeatureClickListener { listener.showKmlMarker(it) })
            }
            // Defers kind 0 to the UI thread, since it builds views and changes the map.
            1 -> (target as CoastalZoneMapActivity).runOnUiThread(DispatchRunnable(this, 0))
            2 -> {
                val activity = target as TideActivity
                val progressBar = activity.loadingProgressBar
                // The text view is hidden only when the progress bar exists.
                if (progressBar != null) {
                    progressBar.visibility = View.GONE
                    activity.loadingTextView.visibility = View.GONE
                }
            }
            3 -> {
                val view = target as android.widget.ListView
                val dropDownListView = Class.forName("androidx.appcompat.widget.DropDownListView")
                // Clearing the pending hover-resolve reference first means the drawable state
                // refresh that follows no longer sees that runnable as outstanding.
                LibraryMembers.set(view, dropDownListView, "mResolveHoverRunnable", null)
                LibraryMembers.call(view, dropDownListView, "drawableStateChanged", arrayOf())
            }
            4 -> (target as Toolbar).showOverflowMenu()
            5 -> {
                val pager = target as ViewPager
                // The pager is marked idle before populate, so the page layout pass runs with
                // scrolling already finished.
                LibraryMembers.call(pager, ViewPager::class.java, "setScrollState", arrayOf(Int::class.javaPrimitiveType), ViewPager.SCROLL_STATE_IDLE)
                LibraryMembers.call(pager, ViewPager::class.java, "populate", arrayOf())
            }
            6 -> {
                val hostView = target as View
                // Removing any other pending copy of this runnable keeps one resend per run.
                hostView.removeCallbacks(this)
                val event = LibraryMembers.get(hostView, androidComposeView, "previousMotionEvent") as MotionEvent?
                if (event != null) {
                    val isMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = event.actionMasked
                    // A touch stream is resent unless it ended with ACTION_UP; a mouse stream also
                    // stops after HOVER_EXIT. For example, a finger's last ACTION_DOWN is resent,
                    // while a mouse's ACTION_UP is not.
                    val shouldResend = if (isMouse) {
                        actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP
                    } else {
                        actionMasked != MotionEvent.ACTION_UP
                    }
                    if (shouldResend) {
                        // A hover enter or move is resent as HOVER_MOVE and anything else as MOVE:
                        // a mouse's last HOVER_ENTER becomes HOVER_MOVE, and a finger's
                        // ACTION_DOWN becomes ACTION_MOVE.
                        val action = if (actionMasked != MotionEvent.ACTION_HOVER_MOVE
                                && actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                            MotionEvent.ACTION_MOVE
                        } else {
                            MotionEvent.ACTION_HOVER_MOVE
                        }
                        val sender = target as View
                        // The simulated event uses the view's relayoutTime as its time, with false
                        // as the last argument.
                        LibraryMembers.call(sender, androidComposeView, "sendSimulatedEvent", arrayOf(MotionEvent::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType),
                                event, action, LibraryMembers.get(sender, androidComposeView, "relayoutTime"), false)
                    }
                }
            }
            7 -> {
                val watcher = target
                // A blocking drain of the reference queue: remove waits until Glide's weak
                // reference to a resource is enqueued, then that reference goes to
                // cleanupActiveReference. Only an interrupt ends the loop; other exceptions leave
                // the thread.
                while (true) {
                    try {
                        while (true) {
                            LibraryMembers.call(watcher, activeResources, "cleanupActiveReference", arrayOf(resourceWeakReference),
                                    (LibraryMembers.get(watcher, activeResources, "resourceReferenceQueue") as ReferenceQueue<*>).remove())
                        }
                    } catch (interruptedException: InterruptedException) {
                        // The interrupt flag is set again before returning so code above this
                        // thread still sees the interrupt.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            8 -> {
                val endLayout = LibraryMembers.get(target as TextInputLayout, TextInputLayout::class.java, "endLayout")
                val endIcon = LibraryMembers.get(endLayout, Class.forName("com.google.android.material.textfield.EndCompoundLayout"), "endIconView") as View
                // jumpDrawablesToCurrentState skips the pressed and ripple transitions, so the
                // icon shows its final state at once after the click.
                endIcon.performClick()
                endIcon.jumpDrawablesToCurrentState()
            }
            9 -> {
                val request = target as com.bumptech.glide.RequestManager
                (LibraryMembers.get(request, com.bumptech.glide.RequestManager::class.java, "lifecycle") as com.bumptech.glide.manager.Lifecycle).addListener(request)
            }
            10 -> {
                val loader = target as com.google.ads.interactivemedia.v3.impl.f0_2
                val frameworkState = loader.i
                val bridge = loader.c
                val espCollector = loader.n
                val instrumentation = loader.q
                val currentTimeMillis = System.currentTimeMillis()
                // A null config means initialization failed: a LOAD error with INTERNAL_ERROR is
                // sent to the loader's error dispatcher and nothing else in this case runs.
                val config = com.google.ads.interactivemedia.v3.impl.f0_2.a(bridge.e) as zzbu?
                if (config == null) {
                    val errorDispatcher = loader.e
                    val error = AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR, "core component initialization failed")
                    errorDispatcher.dispatchError(AdErrorEvent(error))
                } else {
                    val enableInstrumentation = config.enableInstrumentation
                    val pendingEvents = instrumentation.a
                    // When instrumentation is on, each queued event is forwarded in poll order
                    // until the queue is empty; when it is off, a different marker value is stored
                    // and the queued events are dropped unsent.
                    if (enableInstrumentation) {
                        instrumentation.d = 2
                        var pendingEvent = pendingEvents.poll() as com.google.ads.interactivemedia.v3.impl.b_2?
                        while (pendingEvent != null) {
                            instrumentation.b.c(pendingEvent)
                            pendingEvent = pendingEvents.poll() as com.google.ads.interactivemedia.v3.impl.b_2?
                        }
                    } else {
                        instrumentation.d = 3
                        pendingEvents.clear()
                    }
                    val espAdapterTimeoutMs = config.espAdapterTimeoutMs
                    // ESP adapters are collected only when the config gives both a timeout and an
                    // adapter list; each continuation in the chain runs on the collector's
                    // executor.
                    if (espAdapterTimeoutMs != null) {
                        val espAdapters = config.espAdapters
                        if (espAdapters != null) {
                            espCollector.a(espAdapters, espAdapterTimeoutMs)
                            val espTask = espCollector.b.task
                            val espResultMapper = zzfr()
                            val espExecutor = espCollector.d
                            espTask.continueWith(espExecutor, espResultMapper).continueWithTask(espExecutor, zzfo(espCollector))
                                    .continueWith(espExecutor, zzfp()).continueWith(espExecutor, zzfs(espCollector))
                            espCollector.c.task
                        }
                    }
                    val signalCollector = loader.m
                    val platformSignalCollectorTimeoutMs = config.platformSignalCollectorTimeoutMs
                    val signalResult = signalCollector.e
                    // Platform signals are gathered on the collector's executor by a kind 13
                    // TaskRunnable and capped by the config's timeout; Tasks.withTimeout fails the
                    // task with a TimeoutException if the map arrives late. A missing timeout or
                    // collector completes the result with null at once.
                    if (signalCollector.c != null && platformSignalCollectorTimeoutMs != null) {
                        val signalContext = signalCollector.a
                        val signalExecutor = signalCollector.b
                        val source = TaskCompletionSource<Map<String, String>>()
                        signalExecutor.execute(TaskRunnable(source, 13, signalContext, false))
                        val signalTask = Tasks.withTimeout(source.task, platformSignalCollectorTimeoutMs.toLong(),
                                TimeUnit.MILLISECONDS)
                        signalTask.addOnSuccessListener { signalResult.setResult(it) }
                        signalTask.addOnFailureListener(zzfe(signalCollector))
                    } else {
                        signalResult.setResult(null)
                    }
                    val sessionBridge = loader.c
                    val appContext = loader.a
                    val sdkExecutor = loader.p
                    // The consent key types start from a default and are replaced only when the
                    // config supplies its own list.
                    var consentKeyTypes = zzeh.c
                    val consentSettingsConfig = config.consentSettingsConfig
                    if (consentSettingsConfig != null) {
                        val keyTypes = consentSettingsConfig.consentKeyTypes
                        if (keyTypes != null) {
                            consentKeyTypes = zzqu.c(keyTypes)
                        }
                    }
                    // The config stores the opposite flag, so the value is inverted before it goes
                    // into the consent settings.
                    val jsIdLessEvaluation = !config.disableJsIdLessEvaluation
                    val consentConfig = zzeh(consentKeyTypes, jsIdLessEvaluation)
                    val signalSession = zzei(sessionBridge, appContext, sdkExecutor, consentConfig, loader.q)
                    loader.s = signalSession
                    // The signal session is stored on the loader before it is started.
                    signalSession.c()
                    val enableOmidJsManagedSessions = config.enableOmidJsManagedSessions
                    val obstructionHolder = loader.l
                    val omidSession = frameworkState.c
                    val adContainer = obstructionHolder.a
                    // The obstructions are copied into a new set first, so the loops below iterate
                    // a fixed snapshot.
                    val obstructions = HashSet(obstructionHolder.c)
                    val tracker: com.google.ads.interactivemedia.v3.impl.u_2
                    // JS-managed sessions need both the config flag and an existing OMID session;
                    // otherwise the native tracker is built on the bridge's WebView.
                    if (enableOmidJsManagedSessions && omidSession != null) {
                        val jsTracker = com.google.ads.interactivemedia.v3.impl.o_2(omidSession, adContainer)
                        tracker = jsTracker
                        for (obstruction in obstructions as HashSet<zzbh>) {
                            val view = obstruction.c()
                            // The purpose is matched by enum name, so a name absent from
                            // ObstructionPurpose throws IllegalArgumentException.
                            val purpose = ObstructionPurpose.valueOf(obstruction.b().name)
                            val reason = obstruction.a()
                            val sessionRegistry = jsTracker.a
                            // Each obstruction is registered with every session in the registry
                            // that has not finished.
                            for (adSession in (sessionRegistry.e as HashMap<*, *>).values as Collection<AdSession>) {
                                if (adSession.finished) {
                                    continue
                                }
                                adSession.obstructionRegistry.register(view, purpose, reason)
                            }
                            (sessionRegistry.f as zzci).a(view, purpose, reason)
                        }
                    } else {
                        val webView = bridge.b.a as WebView
                        zzfc()
                        val nativeTracker = com.google.ads.interactivemedia.v3.impl.p_2(bridge, webView, frameworkState,
                                adContainer)
                        for (obstruction in obstructions as HashSet<zzbh>) {
                            val registered = nativeTracker.f
                            // The tracker's set keeps each obstruction from being registered
                            // twice. An obstruction is added to it even when there is no session
                            // yet, and then it is not registered anywhere.
                            if (registered.contains(obstruction)) {
                                continue
                            }
                            registered.add(obstruction)
                            val adSession = nativeTracker.h
                            if (adSession != null) {
                                val view = obstruction.c()
                                val purpose = ObstructionPurpose.valueOf(obstruction.b().name)
                                val reason = obstruction.a()
                                if (!adSession.finished) {
                                    adSession.obstructionRegistry.register(view, purpose, reason)
                                }
                                nativeTracker.c(Arrays.asList(obstruction))
                            }
                        }
                        tracker = nativeTracker
                    }
                    loader.j = tracker
                    val timingBuilder = instrumentation.c.e
                    // Load latency runs from the time captured at the start of this case to now,
                    // so it includes all the setup above.
                    val latency = zzes.a(currentTimeMillis, System.currentTimeMillis())
                    timingBuilder.i()
                    zzagj.w(timingBuilder.b as zzagj, latency)
                    loader.b.e(config)
                }
            }
            11 -> {
                // The listener is cast to the adapter type, so a listener of another type throws
                // here; a null one is skipped.
                val adapter: SolteBexAdapter? = (target as ReferenceWatcher).listener as com.soltebex.mediation.AppsFireAdapter?
                if (adapter != null) {
                    adapter.interstitialDidShown()
                }
            }
            12 -> {
                val holder = target as MediaHolder
                val bannerView = holder.target as com.soltebex.sdk.perf.banner.BannerAdView2
                val context = (holder.target as com.soltebex.sdk.perf.banner.BannerAdView2).context
                // Each run gives the banner a fresh web view built from the banner's own context
                // before the impression loads into it.
                bannerView.webView = com.soltebex.sdk.perf.util.AdWebView(context)
                val loadedBanner = holder.target as com.soltebex.sdk.perf.banner.BannerAdView2
                loadedBanner.webView!!.loadImpression(loadedBanner.adResponse)
            }
            13 -> {
                val callback = target as com.soltebex.sdk.perf.infeed.InfeedRequestCallback
                val infeedView = callback.infeedView
                val context = callback.infeedView.context
                // Like the banner case, a new web view is created from the infeed view's context
                // and then loads its response.
                infeedView.webView = com.soltebex.sdk.perf.util.AdWebView(context)
                val loadedInfeed = callback.infeedView
                loadedInfeed.webView.loadImpression(loadedInfeed.adResponse)
            }
            14 -> {
                val adView = target as com.soltebex.sdk.perf.interstitial.InterstitialAdView2
                val mngResponse = adView.adResponse
                // Without a response nothing is added and the view reports the error instead.
                if (mngResponse != null) {
                    adView.setBackgroundColor(mngResponse.getBackground())
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // The content view is chosen by the response. Non-VAST responses use the MRAID
                    // controller, then the video controller for the VIDEO format, then the plain
                    // content view. VAST responses use the VPAID view when the media file is
                    // JavaScript, and otherwise the VAST view.
                    if (!mngResponse.isVast()) {
                        if (mngResponse.isMraid()) {
                            val context = adView.context
                            val mraidView = com.soltebex.sdk.perf.mraid.MraidController(context, adView.adResponse, adView.obstructionListener,
                                    com.soltebex.sdk.perf.interstitial.InterstitialMraidListener(adView, 1), 2)
                            adView.mraidController = mraidView
                            adView.addView(mraidView, params)
                        } else if (mngResponse.getFormat() == com.soltebex.sdk.perf.util.AdFormat2.VIDEO) {
                            val context = adView.context
                            val videoView = com.soltebex.sdk.perf.video.VideoAdController(context, mngResponse,
                                    com.soltebex.sdk.perf.interstitial.InterstitialViewListener(adView, 1))
                            adView.videoView = videoView
                            adView.addView(videoView, params)
                        } else {
                            val context = adView.context
                            val displayView = com.soltebex.sdk.perf.view.AdContentView(context, mngResponse, adView.obstructionListener,
                                    com.soltebex.sdk.perf.interstitial.InterstitialMraidListener(adView, 0))
                            adView.displayView = displayView
                            adView.addView(displayView, params)
                        }
                    } else if (mngResponse.getVastConfiguration().mediaFile.mediaType == "application/javascript") {
                        val context = adView.context
                        val vpaidView = com.soltebex.sdk.perf.vpaid.VpaidAdView(context, mngResponse, adView.listenerBridge, adView.adListener)
                        adView.vpaidView = vpaidView
                        adView.addView(vpaidView, params)
                    } else {
                        val context = adView.context
                        val vastView = com.soltebex.sdk.perf.vast.OmidUtils(context, mngResponse,
                                com.soltebex.sdk.perf.interstitial.InterstitialViewListener(adView, 0))
                        adView.vastView = vastView
                        adView.addView(vastView, params)
                    }
                    val activity = adView.activity
                    // The ad choice badge is added only when an image URL is set and not empty;
                    // its click URL may be null.
                    if (mngResponse.getAdChoiceImageUrl() != null && !mngResponse.getAdChoiceImageUrl().isEmpty()) {
                        val adChoiceView: MNGAdChoiceView
                        if (mngResponse.getAdChoiceUrl() != null) {
                            adChoiceView = MNGAdChoiceView(activity, mngResponse.getAdChoiceImageUrl(),
                                    mngResponse.getAdChoiceUrl())
                        } else {
                            adChoiceView = MNGAdChoiceView(activity, mngResponse.getAdChoiceImageUrl(), null)
                        }
                        // Without a position in the response the badge uses the fixed fallback
                        // position 3.
                        if (mngResponse.getAdChoicePosition() != null) {
                            adView.addView(adChoiceView, com.soltebex.sdk.perf.util.DisplayUtils.createPositionParams(mngResponse.getAdChoicePosition()))
                        } else {
                            adView.addView(adChoiceView,
                                    com.soltebex.sdk.perf.util.DisplayUtils.createPositionParams(3))
                        }
                    }
                } else {
                    adView.reportError("Ad Response is Null")
                }
            }
            15 -> {
                val vastView = target as com.soltebex.sdk.perf.vast.OmidUtils
                // Complete trackers fire only after playback has completed, with the ad's
                // duration, URL and context passed through.
                if (vastView.completed) {
                    val vastConfiguration = vastView.configuration
                    AdsCore.fireTrackers(vastConfiguration.completeTrackers as List<com.soltebex.sdk.perf.vast.util.MNGTracker>, 0, vastConfiguration.duration, vastView.adInfo.url,
                            vastView.context)
                }
            }
            16 -> {
                // Any exception from starting the player is swallowed, so a failed start leaves no
                // trace.
                try {
                    MNGVideoPlayerActivity.a(target as MNGVideoPlayerActivity).start()
                } catch (e: Exception) {
                }
            }
            17 -> {
                val progressTracker = target as com.soltebex.sdk.perf.video.util.VideoPlayerView
                if (progressTracker.videoListener != null) {
                    val mediaPlayer = progressTracker.mediaPlayer
                    // Progress is reported only while a listener is set and the player is playing.
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        progressTracker.videoListener.videoProgress(progressTracker.mediaPlayer.currentPosition)
                    }
                }
                // The runnable reposts itself every 50 ms, about 20 checks a second, whether or
                // not playback is running, and keeps polling until it is removed from the handler.
                progressTracker.handler.postDelayed(this, 50L)
            }
            18 -> {
                val webView = (target as com.soltebex.sdk.perf.mraid.BridgeWebViewClient).owner as MNGInAppWebView
                val closeUrl = MNGInAppWebView.getExceptionUrl(webView)
                // The screen closes only when the last URL loaded equals the configured exception
                // URL; if either is null it stays open.
                if (closeUrl != null) {
                    val currentUrl = MNGInAppWebView.getLastUrl(webView)
                    if (currentUrl != null && currentUrl == closeUrl) {
                        webView.finish()
                    }
                }
            }
            19 -> {
                val task = target as TaskRunnable
                (task.target as com.soltebex.sdk.perf.view.CountdownCircleView).invalidate()
                (task.target as com.soltebex.sdk.perf.view.CountdownCircleView).removeCallbacks(this)
                (task.target as com.soltebex.sdk.perf.view.CountdownCircleView).handler = null
            }
            20 -> {
                val closeButton = (target as com.soltebex.sdk.perf.view.SkipOverlayLayout).closeButton
                if (closeButton != null) {
                    // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
                    closeButton.visibility = View.INVISIBLE
                }
            }
            21 -> (target as com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker).reportViewability()
            22 -> {
                val callback = target as ViewDragHelper.Callback
                val drawerLayout = LibraryMembers.get(callback, drawerViewDragCallback, "this\$0") as DrawerLayout
                val dragHelper = LibraryMembers.get(callback, drawerViewDragCallback, "mDragger") as ViewDragHelper
                // The peek target leaves edgeSize pixels of the drawer on screen. For a left
                // drawer 300 wide with edge 20, peekLeft is -300 + 20 = -280. For a right drawer
                // in a layout 1080 wide, it is 1080 - 20 = 1060.
                val edgeSize = dragHelper.edgeSize
                val gravity = LibraryMembers.get(callback, drawerViewDragCallback, "mAbsGravity") as Int
                val peeksFromLeft = gravity == Gravity.LEFT
                val drawerView: View?
                val peekLeft: Int
                if (peeksFromLeft) {
                    drawerView = LibraryMembers.call(drawerLayout, DrawerLayout::class.java, "findDrawerWithGravity", arrayOf(Int::class.javaPrimitiveType), Gravity.LEFT) as View?
                    peekLeft = (if (drawerView != null) -drawerView.width else 0) + edgeSize
                } else {
                    drawerView = LibraryMembers.call(drawerLayout, DrawerLayout::class.java, "findDrawerWithGravity", arrayOf(Int::class.javaPrimitiveType), Gravity.RIGHT) as View?
                    peekLeft = drawerLayout.width - edgeSize
                }
                // The drawer slides only when it is unlocked and less visible than the peek
                // position: a left drawer at -300 is below -280, a right one at 1080 is past 1060.
                // A missing drawer never slides.
                if (drawerView != null
                        && (peeksFromLeft && drawerView.left < peekLeft || !peeksFromLeft && drawerView.left > peekLeft)
                        && drawerLayout.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    val lp = drawerView.layoutParams as DrawerLayout.LayoutParams
                    dragHelper.smoothSlideViewTo(drawerView, peekLeft, drawerView.top)
                    LibraryMembers.set(lp, DrawerLayout.LayoutParams::class.java, "isPeeking", true)
                    drawerLayout.invalidate()
                    // The opposite drawer is closed with animation so both drawers never show at
                    // once.
                    val otherDrawer = LibraryMembers.call(drawerLayout, DrawerLayout::class.java, "findDrawerWithGravity", arrayOf(Int::class.javaPrimitiveType), if (gravity != Gravity.LEFT) Gravity.LEFT else Gravity.RIGHT) as View?
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer, true)
                    }
                    // The flag makes children receive one ACTION_CANCEL per gesture; later peeks
                    // skip it until the layout clears the flag.
                    if (!(LibraryMembers.get(drawerLayout, DrawerLayout::class.java, "mChildrenCanceledTouch") as Boolean)) {
                        val now = SystemClock.uptimeMillis()
                        // A single cancel event is shared by all children and recycled afterwards,
                        // so it must not be kept by any child.
                        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        val childCount = drawerLayout.childCount
                        for (childIndex in 0 until childCount) {
                            drawerLayout.getChildAt(childIndex).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        LibraryMembers.set(drawerLayout, DrawerLayout::class.java, "mChildrenCanceledTouch", true)
                    }
                }
            }
            23 -> {
                val trace = target as AppStartTrace
                // The main thread timestamp is recorded only if onCreate has not yet been timed.
                if (LibraryMembers.get(trace, AppStartTrace::class.java, "onCreateTime") == null) {
                    LibraryMembers.set(trace, AppStartTrace::class.java, "mainThreadRunnableTime", Timer())
                }
            }
            24 -> (target as ViewHostCallback).onScheduledUpdate()
            25 -> {
                val fragment: BrineVoBaseFragment<*> = target as CountryListFragment
                fragment.headerImage.visibility = View.GONE
                fragment.headerView.visibility = View.VISIBLE
            }
            26 -> (target as TideFragment).filterInitializedAndShown = false
            27 -> {
                while (true) {
                    val runner = target as TaskRunner
                    // The worker waits for a task while holding the runner's lock; a null task
                    // means no more work, and this thread leaves the loop.
                    val task = synchronized(runner) { runner.awaitTaskToRun() } ?: return
                    val queue = LibraryMembers.get(task, Task::class.java, "queue") as TaskQueue
                    val taskRunner = target as TaskRunner
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    // The start time and log lines exist only when FINE logging is on; otherwise
                    // -1 is stored and never read.
                    if (loggable) {
                        startNanos = System.nanoTime()
                        LibraryMembers.call(null, taskLogger, "log", arrayOf(Task::class.java, TaskQueue::class.java, String::class.java), task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        LibraryMembers.call(taskRunner, TaskRunner::class.java, "runTask", arrayOf(Task::class.java), task)
                    } catch (e: Throwable) {
                        try {
                            (LibraryMembers.get(taskRunner.backend, TaskRunner.RealBackend::class.java, "executor") as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                LibraryMembers.call(null, taskLogger, "log", arrayOf(Task::class.java, TaskQueue::class.java, String::class.java), task, queue,
                                        "failed a run in " + okhttp3.internal.concurrent.formatDuration(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (loggable) {
                        LibraryMembers.call(null, taskLogger, "log", arrayOf(Task::class.java, TaskQueue::class.java, String::class.java), task, queue,
                                "finished run in " + okhttp3.internal.concurrent.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            28 -> (target as CompareLocationDetailActivity).runPendingUpdate()
            else -> {
                val host = target as ActionBar
                val windowCallback = LibraryMembers.get(host, toolbarActionBar, "mWindowCallback") as android.view.Window.Callback
                val menu = LibraryMembers.call(host, toolbarActionBar, "getMenu", arrayOf()) as android.view.Menu
                // Only a MenuBuilder can pause item-change dispatch; any other menu is rebuilt
                // without pausing.
                val dispatchingMenu: MenuBuilder? = if (menu is MenuBuilder) menu else null
                if (dispatchingMenu != null) {
                    dispatchingMenu.stopDispatchingItemsChanged()
                }
                try {
                    menu.clear()
                    // The menu is emptied and rebuilt by the window callback; if creating or
                    // preparing the panel returns false, it is emptied again so no items show.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    // Dispatch resumes in finally, so a callback that throws still leaves change
                    // notices enabled.
                    if (dispatchingMenu != null) {
                        dispatchingMenu.startDispatchingItemsChanged()
                    }
                }
            }
        }
    }
}
