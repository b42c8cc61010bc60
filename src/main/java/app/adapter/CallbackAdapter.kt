/*
 * Routes callbacks from several libraries and screens to one wrapped target, with an integer kind
 * choosing which body runs for interfaces that serve more than one caller. An instance is built
 * with a target and a kind, then handed to whichever API expects one of the implemented listener,
 * factory or critical-section interfaces. Each callback casts the target to the class it expects,
 * so a mismatched target and kind fail with ClassCastException only when the callback fires.
 * Several bodies read private fields through the private extension at the bottom or call private
 * methods by reflection, so they rely on member names inside those libraries.
 */
package app.adapter

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.text.CueEncoder
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.android.volley.VolleyError
import com.android.volley.Response.ErrorListener
import com.zalnelia.bluestack.banner.BannerView
import com.zalnelia.bluestack.interstitial.InterstitialAd
import com.google.common.collect.ImmutableList
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.zenvitix.marine.androidapp.activities.SemaphoreForecastActivity
import com.zenvitix.marine.androidapp.activities.TideActivity
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone
import com.zenvitix.marine.data.database.model.EntityType
import com.soltebex.listener.MNGClickListener
import com.fenmelio.appconsentv3.ui.ui.consentable.stack.StackActivity
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationActivity
import com.fenmelio.appconsentv3.ui.ui.introduction.IntroductionActivity
import com.fenmelio.appconsentv3.ui.ui.notice.NoticeActivity
import com.fenmelio.appconsentv3.ui.ui.vendor.refine.RefineByVendorTabFragment
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import app.bulletin.LocationForecastMapper
import app.ui.BaseEntityActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.Consumer
import app.purchase.PurchaseResult
import app.ads.CoastalZoneStatesFragment
import app.spot.SpotInfoWindowAdapter

/**
 * x becomes the target and y the kind, and nothing checks that they agree; the kinds tested here
 * are 0, 2 to 4, 16, 18, 20 and 22 to 26, and any other value takes the else branch of whichever
 * method is called, while six callbacks ignore the kind entirely.
 */
class CallbackAdapter(x: Any, y: Int) :
    Consumer<Any>, CriticalSection<Any?>, OnMenuItemClickListener,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, OnClusterItemClickListener<ClusterItem>,
    ApsAsyncUtil.ApsExecutionListener, com.amazon.device.ads.DTBMRAIDCloseButtonListener,
    MNGClickListener, ObjectConstructor<Any?>, ErrorListener, ActivityResultCallback<Any?> {

    // Selects which callback body runs for the wrapped target.
    val kind:Int;
    /**
     * The object every callback acts on; its runtime class must match the cast made by the called
     * method for the current kind.
     */
    val target:Any;

    init {
        kind = y;
        target = x;
    }

    /**
     * Kind 0 turns one parsed subtitle chunk into a sample of a SubtitleExtractor; any other kind
     * only appends the chunk to an ImmutableList.Builder, so the cues are collected until the
     * builder is built.
     */
    override fun accept(obj: Any) {
        when (kind) {
            0 -> {
                val extractor = target as SubtitleExtractor
                val result = obj as CuesWithTiming
                // The cues and their duration are serialized into one byte array, which together
                // with the chunk's start time forms the sample stored below.
                val data = CueEncoder().encode(result.cues, result.durationUs)
                val time = result.startTimeUs

                // The extractor's Sample, its sample list, seek position and write step are private.
                val out = Class.forName("androidx.media3.extractor.text.SubtitleExtractor\$Sample").getDeclaredConstructor(Long::class.java, ByteArray::class.java).apply { isAccessible = true }.newInstance(time, data)
                (extractor.field("samples") as MutableList<Any>).add(out)

                // Read only after the sample has been added, so the sample stays in the
                // extractor's list whether or not it is also written now.
                val map = extractor.field("seekTimeUs") as Long

                // A sample is written at once when no seek is pending (TIME_UNSET) or when it ends
                // at or after the seek time; e.g. with seekTimeUs 5_000_000, a chunk ending at
                // 4_000_000 is only stored, while one ending at 6_000_000 is stored and written.
                if (map == C.TIME_UNSET || result.endTimeUs >= map) {
                    // getDeclaredMethod is given the sample's runtime class, which must equal the
                    // private method's parameter type exactly or a NoSuchMethodException is
                    // thrown.
                    SubtitleExtractor::class.java.getDeclaredMethod("writeToOutput", out.javaClass).apply { isAccessible = true }.invoke(extractor, out)
                }
            }

            else -> {
                (target as ImmutableList.Builder<CuesWithTiming>).add(obj as CuesWithTiming)
            }
        }
        return
    }

    /**
     * Kind 18 calls a no-argument Constructor; any other kind allocates the Class without running
     * any constructor, so its fields keep JVM defaults such as null, 0 and false.
     */
    override fun construct(): Any? {
        when (kind) {
            18 -> {
                val constructor = target as Constructor<*>
                // Each of the three reflection failures is rethrown unchecked, so callers of
                // construct only ever see RuntimeException from this branch.
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The constructor's own exception is unwrapped, so the RuntimeException's
                    // cause is what the constructor threw rather than the reflection wrapper.
                    throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",e)
                }
            }

            else -> {
                val type = target as Class<*>
                return try {
                    // Any exception from the allocator is rethrown with the type named in the
                    // message.
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch(e:Exception) {
                    throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    /**
     * Stores the clicked item on the info window adapter; an item that is not a
     * LocationSpotMapItem fails the cast. Returning false leaves the click unconsumed, so the
     * map's default marker click handling still runs.
     */
    override fun onClusterItemClick(zone: ClusterItem): Boolean {
        val selectedItem = target as SpotInfoWindowAdapter
        selectedItem.selectedItem = zone as LocationSpotMapItem
        return false
    }

    /**
     * Runs as the body of a synchronization guard's critical section; kinds 2 and 3 return what
     * the store returns, while kind 4 and the default return null after their side effects.
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                val store = target as ClientHealthMetricsStore
                // SQLiteEventStore.loadClientMetrics: the drop counts by log source, in one
                // transaction, with the time window, global metrics and app namespace.
                return store.loadClientMetrics()
            }

            3 -> {
                val store = target as EventStore
                // SQLiteEventStore.cleanUp: in one transaction, records the events older than the
                // clean-up age as dropped (MESSAGE_TOO_OLD, per transport) and deletes them; the
                // number of rows removed, 0 when nothing is older than the cutoff.
                return store.cleanUp()
            }

            4 -> {
                // The uploader keeps its metrics store in a private field.
                val storage = (target as Uploader).field("clientHealthMetricsStore") as ClientHealthMetricsStore
                // Clears the stored client metrics; nothing is handed back for this kind.
                storage.resetClientMetrics()

            }

            else -> {
                // Default: every transport context the event store reports as active is scheduled
                // again; an empty list schedules nothing.
                val builder = target as WorkInitializer

                // The store and scheduler come from private fields, and the scheduler field is
                // read again on each pass; each context is scheduled with attempt number 1 and
                // force set to false.
                for (context in (builder.field("store") as EventStore).loadActiveContexts() as Iterable<TransportContext>) {
                    (builder.field("scheduler") as WorkScheduler).schedule(context,1,false)
                }

            }
        }

        // Reached by kind 4 and the default branch, since kinds 2 and 3 return earlier.
        return null
    }


    // DefaultTrackSelector.TrackInfo.Factory is package-private in media3: the selector's image
    // track factory (its private lambda) is run by reflection.
    fun create(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupports: IntArray?
    ): MutableList<*> {
        // The lambda is static, hence the null receiver; its name and parameter list must match
        // the method inside DefaultTrackSelector exactly, and the target must be the selector's
        // Parameters. The list it returns is passed back unchanged.
        return DefaultTrackSelector::class.java.getDeclaredMethod("lambda\$selectImageTrack\$4", DefaultTrackSelector.Parameters::class.java, Int::class.java, TrackGroup::class.java, IntArray::class.java).apply { isAccessible = true }.invoke(null, target as DefaultTrackSelector.Parameters,rendererIndex,group,formatSupports) as MutableList<*>
    }

    /**
     * Each selection gets the definition's group, tracks and type, but all share the factory's one
     * Random object, so every selection made through this adapter draws from the same generator.
     */
    override fun createAdaptiveTrackSelection(definition:ExoTrackSelection.Definition): ExoTrackSelection {
        // The factory keeps its Random in a private field.
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, (target as RandomTrackSelection.Factory).field("random") as java.util.Random)
    }

    /**
     * Kind 20 passes the Volley error to a SemaphoreForecastActivity; every other kind passes it
     * to a TideActivity.
     */
    override fun onErrorResponse(error: VolleyError) {
        when (kind) {
            20 -> {
                val activity = target as SemaphoreForecastActivity
                activity.onError(error)
            }

            else -> {
                val activity = target as TideActivity
                activity.onError(error)
            }
        }
        return
    }

    /**
     * Kinds 22 to 26 forward an ActivityResult to a static method of the activity or fragment
     * class named in the cast; any other kind treats the result as a PurchaseResult for a
     * CoastalZoneStatesFragment.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            22 -> {
                val r = result as ActivityResult
                StackActivity.v(target as StackActivity, r)
                return
            }

            23 -> {
                val geolocate = result as ActivityResult
                GeolocationActivity.w(target as GeolocationActivity, geolocate)
                return
            }

            24 -> {
                val result2 = result as ActivityResult
                IntroductionActivity.B(target as IntroductionActivity, result2)
                return
            }

            25 -> {
                val    result2 = result as ActivityResult
                NoticeActivity.v(target as NoticeActivity, result2)
            }

            26 -> {
                val result2 = result as ActivityResult
                RefineByVendorTabFragment.l(target as RefineByVendorTabFragment, result2)
                return
            }
            else -> {
                val it = result as PurchaseResult
                val fragment = target as CoastalZoneStatesFragment

                // Only a completed purchase made from the coastal list placement opens a forecast;
                // incomplete results and other placements are ignored.
                if (it.isComplete && it.placement == PurchasePlacement.COASTAL_FORECAST_COASTAL_LIST) {
                    // `selectedIndex` must be a valid index into `brineVo`, or this throws.
                    val coastalZone = fragment.brineVo[fragment.selectedIndex] as CoastalZone
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached; the intent carries the coastal zone type and the selected zone's
                    // id.
                    fragment.startActivity(LocationForecastMapper.newIntent(fragment.requireActivity(), EntityType.COASTAL_ZONE, coastalZone.id))
                }
            }
        }
        return
    }

    /**
     * Kind 16 tells a BannerView's listener about the click and does nothing when no listener is
     * set; any other kind passes the InterstitialAd to InterstitialAd.a.
     */
    override fun onAdClicked() {
        when (kind) {
            16 -> {
                // BannerView's click lambda: its listener hears the click.
                (target as BannerView).getBannerViewListener()?.onAdClick()
                return
            }

            else -> {
                InterstitialAd.a(target as InterstitialAd)
            }
        }
        return
    }

    override fun onExecutionCompleted(result: ApsResult, dtb:Any?) {
        // The second argument must be a non-null AdRegistration, or the cast throws before Aps.a
        // runs.
        Aps.a(target as ApsInitializationListener,result, dtb as AdRegistration)
        return
    }

    /**
     * The click is always reported as handled, whatever the activity does with the item.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        (target as BaseEntityActivity).onMenuItemSelected(menuItem)
        return true
    }

    override fun useCustomButtonUpdated() {
        // The target must be an ApsInterstitialActivity; no kind is checked here.
        ApsInterstitialActivity.a(target as ApsInterstitialActivity)
    }

}

/** A library's private field, read by reflection (the R8 copies above reach into library classes). */
private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
