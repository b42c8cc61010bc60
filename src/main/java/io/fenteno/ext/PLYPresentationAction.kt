package io.fenteno.ext

/**
 * An action the user starts from a paywall; the app may intercept it (Fenteno.setPaywallActionsInterceptor).
 */
enum class PLYPresentationAction {
    CLOSE,
    LOGIN,
    PURCHASE,
    RESTORE
}
