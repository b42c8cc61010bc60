/*
 * One class whose behavior comes from three fields set at construction: kind, flag and target.
 * Each method casts target to the type it needs: a scratch ParsableByteArray for readVarInt, a
 * compress format for transcode, a banner or thumbnail ad object for onViewHidden, a
 * BottomSheetBehavior for perform. An instance therefore works only with the method that matches
 * how it was built; other calls throw ClassCastException. Depending on that use, flag serves as
 * quality, sheet state, mode selector or byte counter.
 */
package media.render

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.media3.common.o_2
import app.meteo.util.DatabaseHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soltebex.sdk.perf.banner.BannerAdContentView
import com.soltebex.sdk.perf.thumbnail.ThumbnailAdManager
import com.soltebex.sdk.perf.viewability.ViewabilityManager
import com.soltebex.sdk.perf.viewability.ViewabilityTracker
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.Options
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import com.bumptech.glide.load.resource.bytes.BytesResource
import java.io.ByteArrayOutputStream
import java.io.File

class ViewTrackingHandler : ViewabilityTracker, ResourceTranscoder<Bitmap, ByteArray>, AccessibilityViewCommand {

    var kind: Int = 0
    var flag: Int = 0
    var target: Any? = null

    /**
     * marker is not read. Kind 7 gets the 8-byte scratch for readVarInt; every other kind gets
     * JPEG at quality 100 for transcode.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            7 -> target = ParsableByteArray(8)
            else -> {
                target = Bitmap.CompressFormat.JPEG
                flag = 100
            }
        }
    }

    constructor(holder: DatabaseHolder, flag: Int) {
        kind = 3
        target = holder
        this.flag = flag
    }

    constructor(flag: Int, items: Array<o_2?>?) {
        kind = 6
        this.flag = flag
        target = items
    }

    constructor(flag: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * Every kind returns without doing anything.
     */
    override fun onViewShown(view: View?) {
        when (kind) {
            else -> return
        }
    }

    companion object {
        /**
         * Deletes the database file unless the path is in-memory or blank.
         */
        fun deleteDatabaseFile(path: String) {
            if (path.equals(":memory:", ignoreCase = true)) {
                return
            }
            // Trims chars at or below space from both ends. start moves right to the first other
            // char, then end moves left. For "  a.db \n", start stops at 2 and end at 5, giving
            // a.db. An all-space path pushes start past end and leaves an empty range.
            var end = path.length - 1
            var startFound = 0
            var start = 0
            while (start <= end) {
                val whitespace: Int = if (path[if (startFound == 0) start else end].compareTo(' ') <= 0) 1 else 0
                if (startFound == 0) {
                    if (whitespace == 0) {
                        startFound = 1
                    } else {
                        start++
                    }
                } else {
                    if (whitespace == 0) {
                        break
                    }
                    end--
                }
            }
            if (path.subSequence(
                    start,
                    end + 1
                ).toString().length == 0
            ) {
                return
            }
            // The untrimmed path is deleted, and any failure is only logged.
            Log.w("SupportSQLite", "deleting the database file: $path")
            try {
                SQLiteDatabase.deleteDatabase(File(path))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }
    }

    /**
     * Kind 1 treats target as a banner content view; any other kind treats it as a thumbnail
     * manager. flag 1 checks the MRAID field and any other flag checks the display view. The view
     * is unregistered only when that field is non-null.
     */
    override fun onViewHidden(view: View?) {
        when (kind) {
            1 -> if (flag != 1) {
                if ((target as BannerAdContentView).displayView != null) {
                    ViewabilityManager.getInstance().unregisterView(view)
                }
            } else if ((target as BannerAdContentView).mraidController != null) {
                ViewabilityManager.getInstance().unregisterView(view)
            }

            else -> {
                if (flag != 1) {
                    if ((target as ThumbnailAdManager).bannerView != null) {
                        ViewabilityManager.getInstance().unregisterView(view)
                    }
                } else if ((target as ThumbnailAdManager).mraidBridge != null) {
                    ViewabilityManager.getInstance().unregisterView(view)
                }
            }
        }
    }

    // A library lambda's role R8 merged in (input.InputItem, wrapping.WrappedItem and a submit on kind 3's holder: no line
    // of code names them or calls emitSample, so there is nothing to point it at).
    // fun emitSample(item: InputItem, first: Int, second: Int) {
    //     (target as DatabaseHolder).submit(WrappedItem(item), first, second)
    // }

    /**
     * Reads a variable-length integer whose length is given by the position of the
     * highest set bit of its first byte, and advances [flag] by the bytes read.
     */
    fun readVarInt(input: ExtractorInput): Long {
        val scratch = target as ParsableByteArray;
        // Bytes are peeked, not read. Each peekFully moves the peek position on, so the second
        // peek picks up the next i bytes.
        input.peekFully(scratch.data, 0, 1)
        var readInt = scratch.data[0].toInt() and 255
        // A zero first byte has no marker bit, so it returns the sentinel and leaves flag
        // unchanged.
        if (readInt == 0) {
            return Long.MIN_VALUE
        }
        var bit = 128
        var i = 0
        // i ends between 0 and 7, so at most 1 + 7 = 8 bytes are peeked, which fits the 8-byte
        // scratch.
        while (readInt and bit == 0) {
            bit = bit shr 1
            i++
        }
        // For example, 0x40 then 0x05 gives i = 1 and value 0, then 5, with flag growing by 2. A
        // lone 0x81 gives 1, with flag growing by 1.
        var value: Long = (readInt and bit.inv()).toLong()
        input.peekFully(scratch.data, 1, i)
        for (index in 0 until i) {
            value = (scratch.data[1 + index].toLong() and 255L) + (value shl 8)
        }
        flag += i + 1
        return value.toLong()
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        (target as BottomSheetBehavior<*>).state = flag
        return true
    }

    private fun onViewAttached(view: View?) {}
    private fun onViewDetached(view: View?) {}

    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = resource.get()
        val compressFormat = target as Bitmap.CompressFormat
        val compressQuality = flag as Int
        (bitmap as Bitmap).compress(compressFormat, compressQuality, byteArrayOutputStream)
        // Recycling comes only after compressing, because it may hand the bitmap back for reuse.
        resource.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }
}
