/*
 * Gathers several unrelated callbacks into one class, plus static helpers that cast or read
 * members of platform classes so callers can reach them through one type. `apply` reads transport
 * contexts that have at least one stored event from a SQLite database and rebuilds them as
 * `TransportContext` objects. `map` unwraps `WrappedItem`s, and `createTracker` builds an HLS
 * playlist tracker from the arguments it is given. `onApplyWindowInsets` is the only stateful
 * member: it remembers the view's padding from its first call and adds the system insets to it on
 * every call.
 */
package app.compat

import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Insets
import android.media.AudioProfile
import android.media.MediaFormat
import android.media.MediaParser
import android.media.metrics.MediaMetricsManager
import android.util.Base64
import android.view.View
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.FlagSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.dialog.LoadCallback
import app.home.HomeResult
import app.mapping.Item
import app.mapping.ItemMapper
import app.mapping.MappedItem
import app.mapping.WrappedItem
import androidx.activity.result.ActivityResultCallback
import app.storage.DatabaseFunction
import app.util.Action
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping

/**
 * One instance serves several unrelated callback interfaces. Each override below works on its own
 * arguments (the insets listener also on the padding it first read) and none of them reads `kind`.
 */
class CompatHelper(val kind: Int) :
    ItemMapper, OnApplyWindowInsetsListener, LoadCallback, ActivityResultCallback<HomeResult>,
    ListenerSet.IterationFinishedEvent<Any>, Action,
    HlsPlaylistTracker.Factory,
    DatabaseFunction {

    companion object {
        @JvmStatic
        fun asAutofillValue(autofillValue: Any?): AutofillValue? = autofillValue as AutofillValue?

        @JvmStatic
        fun asAutofillManager(autofillManager: Any?): AutofillManager? = autofillManager as AutofillManager?

        @JvmStatic
        fun getAutofillManagerClass(): Class<*> = AutofillManager::class.java

        @JvmStatic
        fun asMetricsManager(mediaMetricsManager: Any?): MediaMetricsManager? =
            mediaMetricsManager as MediaMetricsManager?

        @JvmStatic
        fun asAudioProfile(audioProfile: Any?): AudioProfile? = audioProfile as AudioProfile?

        @JvmStatic
        fun getMediaFormat(trackData: MediaParser.TrackData): MediaFormat = trackData.mediaFormat

        @JvmStatic
        fun getFontWeightAdjustment(configuration: Configuration): Int = configuration.fontWeightAdjustment

        /**
         * These four take the platform `android.graphics.Insets`, not the androidx `Insets` that
         * `onApplyWindowInsets` uses.
         */
        @JvmStatic
        fun getInsetLeft(insets: Insets): Int = insets.left

        @JvmStatic
        fun getInsetTop(insets: Insets): Int = insets.top

        @JvmStatic
        fun getInsetRight(insets: Insets): Int = insets.right

        @JvmStatic
        fun getInsetBottom(insets: Insets): Int = insets.bottom
    }

    /**
     * `arg` must be a `SQLiteDatabase`, or the cast throws. The join with `DISTINCT` yields each
     * context once, however many events point at it, and leaves out contexts with no events. No
     * rows gives an empty list.
     */
    override fun apply(arg: Any): Any {
        val db = arg as SQLiteDatabase
        val query =
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
        // The query has no `?` placeholders, so the selection-argument array is empty.
        val cursor = db.rawQuery(query, arrayOf<String>())
        val contexts = arrayListOf<TransportContext>()
        // `use` closes the cursor even when a row fails to convert.
        cursor.use {
            while (it.moveToNext()) {
                contexts += TransportContext.builder().apply {
                    // Columns are read by position (1 name, 2 priority, 3 extras). The selected
                    // `_id` at 0 is never read, so changing the column order in the query would
                    // shift these reads.
                    setBackendName(it.getString(1))
                    setPriority(PriorityMapping.valueOf(it.getInt(2)))
                    // A null extras column leaves the extras null. Otherwise the text is
                    // Base64-decoded, and malformed text makes `Base64.decode` throw
                    // `IllegalArgumentException`.
                    setExtras(it.getString(3)?.let { encoded -> Base64.decode(encoded, Base64.DEFAULT) })
                }.build()
            }
        }
        return contexts
    }

    /**
     * Only a `WrappedItem` is replaced, by a new `MappedItem` holding its value. Every other item
     * comes back as the same instance.
     */
    override fun map(tag: Item): Item = if (tag is WrappedItem) MappedItem(tag.value) else tag

    /**
     * Each call returns a new tracker, with the four arguments passed on unchanged and in the same
     * order.
     */
    override fun createTracker(
        dataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: HlsPlaylistParserFactory,
        cmcdConfiguration: CmcdConfiguration,
    ): HlsPlaylistTracker = DefaultHlsPlaylistTracker(
        dataSourceFactory,
        loadErrorHandlingPolicy,
        playlistParserFactory,
        cmcdConfiguration,
    )

    /**
     * The cast throws `ClassCastException` if `listener` is not an `AnalyticsListener`. `event` is
     * never read.
     */
    override fun invoke(listener: Any, event: FlagSet) {
        // DefaultAnalyticsCollector's own iteration-finished event, which does nothing with the listener.
        listener as AnalyticsListener
    }

    override fun onLoaded() {
        // Nothing to do.
    }

    override fun onActivityResult(result: HomeResult) {
        // The result is ignored.
    }

    /** The view's own padding, read at the first dispatch, before any insets are added to it. */
    private var basePadding: androidx.core.graphics.Insets? = null

    /**
     * Insets are added to the view's own padding, not swapped in. A top padding of 8 with a 24
     * inset becomes 32, and a second dispatch with the same insets leaves it 32.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 519: status, navigation and caption bars plus the 512 type flag.
        val ins = insets.getInsets(519)
        // The base is taken from the view only once. Later calls reuse it, so the inset-padded
        // values this method writes are never read back as a base. As there is a single field, one
        // instance must serve one view, or a second view would get the first view's padding.
        val base = basePadding ?: androidx.core.graphics.Insets.of(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom)
        basePadding = base
        v.setPadding(
            base.left + ins.left,
            base.top + ins.top,
            base.right + ins.right,
            base.bottom + ins.bottom,
        )
        // Returning `CONSUMED` stops these insets from being dispatched to the view's children.
        return WindowInsetsCompat.CONSUMED
    }
}
