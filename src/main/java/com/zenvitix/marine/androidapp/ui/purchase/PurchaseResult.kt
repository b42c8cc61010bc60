/*
 * Outcome of a purchase flow, built by Purchase.parseResult from the result code and the returned
 * extras.
 */
package com.zenvitix.marine.androidapp.ui.purchase

data class PurchaseResult(
    val isComplete: Boolean,
    val placement: PurchasePlacement,
    val hasSubscription: Boolean,
)
