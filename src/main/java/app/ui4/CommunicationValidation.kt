package app.ui4

/**
 * The outcome of app.communication.validateCommunication: no connection, or the brand and partner ids that are still
 * among the user's accepted ones.
 */
sealed class CommunicationValidation {
    object NoInternet : CommunicationValidation()

    class Success(val brandIds: List<String>, val partnerIds: List<String>) : CommunicationValidation()
}
