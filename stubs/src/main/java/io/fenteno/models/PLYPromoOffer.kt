// Stand-in for the paywall SDK's promotional offer model (io.fenteno.models.PLYPromoOffer), which no registry serves:
// the type that the app's purchase callback passes on, with its ids in the store and in the paywall's back office.
package io.fenteno.models

class PLYPromoOffer(val vendorId: String? = null, val publicId: String? = null)
