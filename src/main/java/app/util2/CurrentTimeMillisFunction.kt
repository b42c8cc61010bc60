/*
 * Supplies the current wall-clock time in milliseconds as a reusable function object.
 */
package app.util2

object CurrentTimeMillisFunction : () -> Long {
        override fun invoke(): Long = System.currentTimeMillis()
    }
