package app.core2

/** Written for this tree from its caller (CoroutineBlock kind 9), which only checks that it is given one. */
class UserSession
