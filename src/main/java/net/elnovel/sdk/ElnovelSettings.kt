package net.elnovel.sdk

/**
 * Where the audience counter sends its counts. Read once when Elnovel.init builds the tracker;
 * points at a local counter server (set it before init to use another one).
 */
object ElnovelSettings {
    @JvmField
    var counterBaseUrl: String = "http://127.0.0.1:8090/"
}

/**
 * Failure of a second Elnovel.init.
 */
object AlreadyInitialized : IllegalStateException("Elnovel is already initialized")

/**
 * Failure of Elnovel.send before Elnovel.init.
 */
object NotInitialized : IllegalStateException("Elnovel is not initialized")
