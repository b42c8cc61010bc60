package storage

import android.content.Context
import com.android.volley.toolbox.DiskBasedCache
import java.io.File

/**
 * Supplies the directory of the Volley disk cache: "volley" under the context's cache directory.
 * The directory is looked up on the first get(), off the main thread, and kept afterwards.
 * kind tells which owner made the supplier (the application passes 2).
 */
class ConnectionStack(private val context: Context, val kind: Int) : DiskBasedCache.FileSupplier {
    private var cacheDir: File? = null

    override fun get(): File {
        if (cacheDir == null) {
            cacheDir = File(context.cacheDir, "volley")
        }
        return cacheDir!!
    }
}
