package io.fenteno.models

/**
 * A plan sold through the paywall: its id and the product id in the store, its ids in the store and in
 * the paywall's back office, and its promotional offers.
 */
data class PLYPlan(
    val id: String?,
    val store_product_id: String?,
    val vendorId: String? = null,
    val publicId: String? = null,
    val promoOffers: List<PLYPromoOffer> = emptyList()
) {
    /** The promotional offer whose store id is [vendorId], if the plan has one. */
    fun getPromoOffer(vendorId: String): PLYPromoOffer? = promoOffers.firstOrNull { it.vendorId == vendorId }
}
