package account.ui

/**
 * A message an account screen shows, or an action it starts; each case is its own type.
 */
interface MessageState {
    /** A web subscription whose deactivation is asked for. */
    class Web(val transactionId: String) : MessageState

    /** A web subscription whose reactivation is asked for. */
    class MessagePremiumWebActivate(val transactionId: String) : MessageState

    /** A subscription bought on a store this app cannot manage. */
    object Default : MessageState

    /** The data could not be loaded; the screen shows its generic error. */
    object MessageErrorDataLoad : MessageState
}
