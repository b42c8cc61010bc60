package app.compat

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** Bundle reads that work the same on every API level. */
object BundleUtils {
    /** The parcelable stored under [key] if it is of [clazz], else null. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    @JvmStatic
    fun throwKeyNotFound(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
}
