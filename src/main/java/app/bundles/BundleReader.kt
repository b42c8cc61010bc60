package app.bundles

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.compat.BundleUtils

/** Reads nested bundles that must be present; a missing or mistyped key throws. */
object BundleReader {
    @JvmStatic
    fun getBundle(bundle: Bundle, key: String): Bundle =
        BundleCompat.getParcelable(bundle, key, Bundle::class.java) ?: BundleUtils.throwKeyNotFound(key)

    @JvmStatic
    fun getBundleList(bundle: Bundle, key: String): List<Bundle> =
        BundleCompat.getParcelableArrayList(bundle, key, Bundle::class.java) ?: BundleUtils.throwKeyNotFound(key)
}
