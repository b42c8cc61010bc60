package cookie

/**
 * The audience counter's visitor cookie: visits this day and this month, the session id, the
 * times (epoch ms as text) of the last and of the first count, and the long-lived visitor id.
 * An empty text marks a field not set yet.
 */
class CookieData(
    var dayCounter: Int,
    var monthCounter: Int,
    var id: String,
    var lastUpdate: String,
    var firstUpdate: String,
    var idIntCookie: String,
)
