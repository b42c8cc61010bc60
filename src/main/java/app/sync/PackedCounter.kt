package app.sync

/** A count of holders in bits 0..26 with its generation in bits 27..30. */
typealias PackedCounter = java.util.concurrent.atomic.AtomicInteger
