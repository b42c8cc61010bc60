/*
 * Computes a memory budget in bytes as a fraction of the app's memory class, using the large-heap
 * class when the manifest asks for a large heap.
 */
package app.cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat

// Memory budget strategy
class MemoryBudget(
    val fraction: Double,
    val context: Context
) : () -> Long {
    override fun invoke(): Long {
        // Falls back to a 256 MB memory class when it can't be read
        val memoryClass = try {
            // A missing service makes this throw, which the catch below turns into the 256
            // fallback.
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!

            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                activityManager.largeMemoryClass
            } else {
                activityManager.memoryClass
            }
        } catch (e: Exception) {
            256
        }

        val memoryClassBytes = memoryClass * 1024L * 1024L

        // With fraction 0.25 and class 256, 256 × 1048576 = 268435456 bytes, so the budget is
        // 67108864 bytes (64 MB).
        return (fraction * memoryClassBytes).toLong()
    }
}
