package net.elnovel.sdk.model

import cookie.CookieData

/**
 * One count for the counter server, kept as JSON while it waits to be sent: the account, the
 * screen width, the visitor cookie at that moment, the page parameters, a short time text, whether
 * the session continues (dejaId 1), the days since the first visit and the sub-accounts.
 */
class Event(
    val account: String,
    val widthSize: Int,
    val cookie: CookieData,
    val frame: String,
    val counterSpecial: String,
    val counterExtranet: String,
    val page: String,
    val profil: String,
    val paraCompte: String,
    val roi: String,
    val time: String,
    val dejaId: Int,
    val diffView: Int,
    val subAccounts: String?,
) {
    /**
     * Epoch ms at which the event was stored; null until then.
     */
    var timeStamp: Long? = null

    /**
     * The "timestamp" parameter: the stored time, or the sending time for a fresh event.
     */
    val timeStampFormat: String
        get() = (timeStamp ?: System.currentTimeMillis()).toString()
}
