/*
 * Builds a lazily created Coil image loader whose network fetches go through OkHttp with the
 * analytics and debug interceptors, and which uses a memory cache and a dedicated disk cache
 * folder. get returns it once PLYManager has a context, otherwise Coil's singleton for the
 * caller's context. prefetchImageAssets enqueues URLs on it to warm both caches.
 */
package io.fenteno.views

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import io.fenteno.ext.PLYLogger
import io.fenteno.managers.PLYManager
import io.fenteno.network.DebugInterceptor
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath

/**
 * Provides the Coil image loader shared by Fenteno views.
 */
internal object CoilImageLoader {

    /**
     * Created on first access, so PLYManager must already hold a context then; later calls reuse
     * this loader and its caches.
     */
    private val instance: ImageLoader by lazy {
        ImageLoader.Builder(PLYManager.requireContext())
            .components {
                // Requests pass the analytics interceptor first, then the debug one.
                add(
                    OkHttpNetworkFetcherFactory(callFactory = {
                        OkHttpClient.Builder()
                            .addInterceptor(PLYManager.getAnalyticsInterceptor())
                            .addInterceptor(DebugInterceptor().floconInterceptor())
                            .build()
                    })
                )
            }
            .memoryCache {
                MemoryCache.Builder()
                    .maxSizePercent(PLYManager.requireContext(), 0.25)
                    .build()
            }
            .diskCache {
                val cacheDir = PLYManager.requireContext().cacheDir
                val cacheTemp = cacheDir.resolve("fenteno_image_cache")

                // Uses its own subfolder of cacheDir, capped at 2% of available space.
                DiskCache.Builder()
                    .directory(cacheTemp.toOkioPath())
                    .maxSizePercent(0.02)
                    .build()
            }
            .build()
    }

    // Falls back to Coil's singleton loader while the SDK has no context
    internal fun get(from: Context): ImageLoader {
        // getSafeContext is checked so callers get a loader even before the SDK has a context.
        if(PLYManager.getSafeContext() == null) {
            return SingletonImageLoader.get(from)
        } else return instance
    }

    /**
     * Pre-fetches and caches the provided image assets.
     */
    suspend fun prefetchImageAssets(urls: List<String>) {
        PLYLogger.internalLog("Pre-fetching image assets: $urls")
        val context = PLYManager.requireContext()
        urls.forEach { url ->
            val request = ImageRequest.Builder(context)
                .data(url)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()

            // enqueue returns without waiting for the download; the 100 ms pause spaces requests,
            // so 5 URLs take about half a second.
            instance.enqueue(request )
            delay(100)
        }
    }
}
