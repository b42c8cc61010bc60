// Stand-in for the paywall SDK's io.fenteno.google.PurchaseParameters, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.google

/** Who buys: the obfuscated account and profile ids put on the purchase, when known. */
data class PurchaseParameters(val accountId: String?, val profileId: String?)
