package io.fenteno.models

/**
 * A plan sold through the paywall: its id and the product id in the store.
 */
data class PLYPlan(
    val id: String?,
    val store_product_id: String?
)
