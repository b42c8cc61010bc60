package app.spot

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The pin-icon role R8 merged into managers.MultiRoleHandler (its Resources constructor, kind 4):
 * turns drawable resources into marker descriptors and caches the non-null ones by resource id.
 */
class SpotPinIcons(val resources: Resources) {
    private val cache = LinkedHashMap<Int, BitmapDescriptor>()

    fun getBitmapDescriptor(resId: Int): BitmapDescriptor? {
        cache[resId]?.let { return it }
        val drawable = resources.getDrawable(resId, null) ?: return null
        val descriptor = BitmapDescriptorFactory.fromBitmap(
            drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        )
        cache[resId] = descriptor
        return descriptor
    }
}
