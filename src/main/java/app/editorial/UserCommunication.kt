package app.editorial

/**
 * The user's communication choices as app.communication.validateCommunication reads them (its file imports this
 * type as ListPair, the name of the built two-list class app.editorial.ListPair): still loading, not found, or found
 * with the ids of the brands (first) and partners (second) the user accepts.
 */
sealed class UserCommunication {
    class Found(val pair: Pair<List<String>, List<String>>) : UserCommunication()

    object NotFound : UserCommunication()

    object Loading : UserCommunication()
}
