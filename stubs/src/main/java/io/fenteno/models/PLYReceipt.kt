// Stand-in for the paywall SDK's io.fenteno.models.PLYReceipt, whose class is missing from this
// source tree: a purchase receipt the paywall server validates.
package io.fenteno.models

import io.fenteno.ext.PLYReceiptStatus

class PLYReceipt(
    val id: String,
    val validationStatus: PLYReceiptStatus? = null,
    val errorMessage: String? = null
)
