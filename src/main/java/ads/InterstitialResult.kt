package ads

/** How a suspended interstitial request ended (app.purchase.CoroutineTask kind 21). */
enum class InterstitialResult {
    /** The advertising manager was not initialized, so no interstitial was asked for. */
    NOT_INITIALIZED,

    /** The interstitial failed to load. */
    LOAD_ERROR,

    /** The interstitial was shown and closed. */
    CLOSED
}
