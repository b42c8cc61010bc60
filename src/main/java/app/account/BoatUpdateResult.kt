package app.account

import app.editorial.IntPairHolder

/** The boat echoed by the server after an update, or a failure when there was no reply. */
sealed class BoatUpdateResult {
    class BoatUpdateFailed : BoatUpdateResult()
    data class BoatUpdated(val boat: IntPairHolder) : BoatUpdateResult()
}
