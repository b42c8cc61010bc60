// Stand-in for the paywall SDK's io.fenteno.models.PLYReceiptResponse, whose class is missing from
// this source tree: the paywall server's answer about a receipt.
package io.fenteno.models

class PLYReceiptResponse(
    val receipt: PLYReceipt? = null,
    val purchases: PLYPurchaseResponse? = null
)
