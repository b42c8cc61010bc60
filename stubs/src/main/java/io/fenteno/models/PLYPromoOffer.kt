// Stand-in for the paywall SDK's promotional offer model (io.fenteno.models.PLYPromoOffer), which no registry serves:
// only the type that the app's purchase callback passes on.
package io.fenteno.models

class PLYPromoOffer
