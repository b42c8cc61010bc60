// Stand-in for the paywall SDK's products manager (io.fenteno.managers.PLYProductsManager), whose class
// is missing from this source tree and is served by no registry. This build has no paywall server and
// no store, so there are no products to sell.
package io.fenteno.managers

import io.fenteno.models.PLYProduct

object PLYProductsManager {

    /** Fetches the paywall's products from the paywall server and the store: there are none here. */
    suspend fun fetchProducts() {
    }

    /** The products of the paywall, fetched again when [refresh]: none in this build. */
    suspend fun allProducts(refresh: Boolean): List<PLYProduct> = emptyList()

    /** Whether the store gave the paywall's products: never, with no store. */
    fun hasStoreProducts(): Boolean = false
}
