package app.core2

/** Its caller (CoroutineBlock kind 9) only checks that it is given one. */
class UserSession
