package io.fenteno.ext

/**
 * Reason why a screen was closed
 */
enum class PLYCloseReason(val value: String) {
    /**
     * value carries each reason's string form, e.g. BACK_SYSTEM has "back_system".
     */
    BUTTON("button"),
    BACK_SYSTEM("back_system")
}
