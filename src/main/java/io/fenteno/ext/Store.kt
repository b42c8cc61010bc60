package io.fenteno.ext

/**
 * A store the paywall SDK can sell through (see io.fenteno.google.GoogleStore).
 */
interface Store {
    /** The store's name, as reported with purchases. */
    val name: String
}
