package io.fenteno.ext

/**
 * How much the paywall SDK logs.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
