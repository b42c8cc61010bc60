package app.adapter

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.p3_2
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.android.volley.VolleyError
import com.zalnelia.bluestack.banner.BannerView
import com.zalnelia.bluestack.interstitial.InterstitialAd
import com.google.common.collect.ImmutableList
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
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
import app.callback.ValueConsumer
import app.chips.IconComponent
import app.bulletin.LocationForecastMapper
import app.cluster.ClusterItem
import app.cluster.OnClusterClickListener
import app.compat.CompatHelper
import app.dispatch2.CanvasDrawScope
import app.dispatch2.UploadRunner
import app.guard.GuardedTask
import app.holder.RetrofitBuilder
import app.menu.MenuItemHandler
import app.metrics.DropReason
import app.network.ErrorCallback
import app.purchase.AlertScreen
import app.purchase.PurchaseResult
import app.ads.CoastalZoneStatesFragment
import app.reflect.ReflectionUtils
import app.result.ResultListener
import app.spot.SpotInfoWindowAdapter
import app.storage.DroppedEventsStore
import app.storage.LocalEventStorage
import app.storage.PendingEventsStore
import app.support.AppUtils
import app.transport.EventContext

/**
 * Adapter for many single-method callback interfaces. `kind` picks the body that runs and `target`
 * is the object that body casts to. A kind paired with the wrong target type fails with
 * ClassCastException only when the callback fires, not at construction.
 */
class CallbackAdapter(x: Any, y: Int) :
    ValueConsumer, GuardedTask, p3_2, DefaultTrackSelector.TrackInfo.Factory,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, OnClusterClickListener,
    IconComponent, ApsAsyncUtil.ApsExecutionListener, com.amazon.device.ads.DTBMRAIDCloseButtonListener,
    MNGClickListener, ObjectConstructor<Any?>, ErrorCallback, ResultListener {

    // Selects which callback body runs for the wrapped target.
    val kind:Int;
    val target:Any;

    init {
        kind = y;
        target = x;
    }

    /**
     * For kind 0, every result becomes a sample and is always appended to `samples`, but only some
     * are also written. Any other kind just collects the raw result into the list builder.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                val extractor = target as ScrollState
                val result = obj as SubtitleResult
                val data = AppUtils.marshallBundle(result.cues, result.durationUs)
                val time = result.startTimeUs

                val out = InshoreLink(data, time)
                extractor.samples.add(out)

                val map = extractor.seekTimeUs

                // -9223372036854775807L marks an unset seek position
                if (map == -9223372036854775807L || result.endTimeUs >= map) {
                    extractor.writeSample(out)
                }
            }

            else -> {
                (target as ImmutableList.Builder<SubtitleResult>).add(obj as SubtitleResult)
            }
        }
        return
    }

    /**
     * Kind 18 runs a no-argument constructor; every other kind allocates without running any
     * constructor.
     */
    override fun construct(): Any? {
        when (kind) {
            18 -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionUtils.constructorToString(constructor)}' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The cause is unwrapped so the constructor's own exception is reported rather
                    // than the reflective wrapper.
                    throw RuntimeException("Failed to invoke constructor '${ReflectionUtils.constructorToString(constructor)}' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",e)
                }
            }

            else -> {
                // No constructor or field initialiser runs here, so fields hold JVM defaults until
                // populated elsewhere.
                val type = target as Class<*>
                return try {
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch(e:Exception) {
                    throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    override fun onClusterItemClick(zone: ClusterItem) {
        val selectedItem = target as SpotInfoWindowAdapter
        selectedItem.selectedItem = zone as LocationSpotMapItem
        return
    }

    /**
     * Each database branch runs in one transaction. endTransaction in `finally` commits only if
     * setTransactionSuccessful was reached, so an exception rolls back everything in that branch.
     */
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                val store = target as DroppedEventsStore
                store as LocalEventStorage

                val builder = RetrofitBuilder(26, false)
                builder.primary = null
                builder.secondary = ArrayList<Any?>()
                builder.extra = null
                builder.name = ""

                val map = HashMap<Any?, Any?>()

                val db = store.getDatabase()

                db.beginTransaction()

                try {
                    val cur = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf())
                    // The map and builder are handed to the cursor callback. The return happens
                    // after marking success, and `finally` still ends the transaction before the
                    // value reaches the caller.
                    val metrics = LocalEventStorage.withCursor(cur, androidx.media3.exoplayer.hls.a_2(store, 6, map, builder))
                    db.setTransactionSuccessful()
                    return metrics
                } finally {
                    db.endTransaction()
                }

            }

            3 -> {
                val store = target as PendingEventsStore
                store as LocalEventStorage
                // This is a cutoff timestamp, not a length. With a clock at 1_000_000 ms and a
                // clean-up age of 600_000 ms, rows older than 400_000 ms qualify.
                val duration = store.clock.getTime() - store.config.eventCleanUpAge

                val db = store.getDatabase()
                db.beginTransaction()

                try {
                    val string = arrayOf(duration.toString())
                    // Counting happens before deleting, with the same cutoff argument and inside
                    // the same transaction. This keeps the recorded drops per transport equal to
                    // the rows removed below.
                    val cur = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", string)
                    try {
                        while (cur.moveToNext()) {
                            val i = cur.getInt(0)
                            val transportName = cur.getString(1)
                            store.recordDroppedEvent(i,DropReason.MESSAGE_TOO_OLD,transportName)
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a drop
                        // throws.
                        cur.close()
                    }
                    val deleted = db.delete("events", "timestamp_ms < ?", string)
                    db.setTransactionSuccessful()
                    // This is the number of rows removed; 0 when nothing is older than the cutoff.
                    return deleted
                } finally {
                    db.endTransaction()
                }

            }

            4 -> {
                val storage = ((target as UploadRunner).metricsStore as DroppedEventsStore) as LocalEventStorage
                val db = storage.getDatabase()

                db.beginTransaction()
                try {
                    // Clearing the drop counts and stamping the upload time share one transaction,
                    // so either both happen or neither does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${storage.clock.getTime()}").execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

            }

            else -> {
                val builder = target as RetrofitBuilder

                // Every stored context is passed to `schedule` with the same arguments, 1 and
                // false; an empty result schedules nothing.
                for (context in ((builder.primary as PendingEventsStore) as LocalEventStorage).loadContexts(CompatHelper(24)) as Iterable<EventContext>) {
                    (builder.secondary as CanvasDrawScope).schedule(context,1,false)
                }

            }
        }

        // Only kinds 2 and 3 produce a value; kind 4 and the fallback return null.
        return null
    }


    override fun create(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupports: IntArray?
    ): MutableList<*> {
        // This delegates using `target` as the selector parameters.
        return DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters,rendererIndex,group,formatSupports)
    }

    override fun createAdaptiveTrackSelection(definition:ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory,definition)
    }

    /**
     * Kind 20 reports to the semaphore forecast screen; every other kind reports to the tide
     * screen.
     */
    override fun onError(error: VolleyError) {
        when (kind) {
            20 -> {
                val activity = target as SemaphoreForecastActivity
                activity.onLoadError(error)
            }

            else -> {
                val activity = target as TideActivity
                activity.onLoadError(error)
            }
        }
        return
    }

    /**
     * Kinds 22 to 26 pass the ActivityResult to a static helper on the matching screen. Any other
     * kind treats the result as a purchase outcome.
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

                // The forecast opens only for a completed purchase made from the coastal list
                // placement.
                if (it.isComplete && it.placement == AlertScreen.COASTAL_FORECAST_COASTAL_LIST) {
                    // `selectedIndex` must be a valid index into `brineVo`, or this throws.
                    val coastalZone = fragment.brineVo[fragment.selectedIndex] as CoastalZone
                    fragment.startActivity(LocationForecastMapper.newIntent(fragment.requireActivity(), EntityType.COASTAL_ZONE, coastalZone.id))
                }
            }
        }
        return
    }

    /**
     * Kind 16 is a banner click; every other kind is an interstitial click.
     */
    override fun onAdClicked() {
        when (kind) {
            16 -> {
                BannerView.a(target as BannerView)
                return
            }

            else -> {
                InterstitialAd.a(target as InterstitialAd)
            }
        }
        return
    }

    override fun onExecutionCompleted(result: ApsResult?, dtb:Any?) {
        Aps.a(target as ApsInitializationListener,result, dtb as AdRegistration)
        return
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        (target as MenuItemHandler).onMenuItemSelected(menuItem)
        // This always reports the click as consumed, whatever the handler does with it.
        return true
    }

    override fun useCustomButtonUpdated() {
        ApsInterstitialActivity.a(target as ApsInterstitialActivity)
    }

}
