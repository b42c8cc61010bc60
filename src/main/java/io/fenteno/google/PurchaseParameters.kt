package io.fenteno.google

/** Who buys: the obfuscated account and profile ids put on the purchase, when known. */
data class PurchaseParameters(val accountId: String?, val profileId: String?)
