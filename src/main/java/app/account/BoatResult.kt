package app.account

import app.editorial.IntPairHolder

/** The user's boat as read from the server, or no boat when there was no reply. */
sealed class BoatResult {
    class BoatNotFound : BoatResult()
    data class BoatLoaded(val boat: IntPairHolder) : BoatResult()
}
