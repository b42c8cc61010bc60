package app.ephemeris

/**
 * Gender of the saint of the day, by the web service's gender code. The ephemeris row labels
 * [F] as a female saint and [M] and [N] (unknown code) as a male one.
 */
enum class SaintInfo(val code: String) {
    F("F"),
    M("M"),
    N("N");

    companion object {
        val all: List<SaintInfo> get() = entries
    }
}
