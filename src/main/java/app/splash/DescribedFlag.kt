package app.splash

/**
 * Holds the two Flag2 values, fixed at construction.
 */
internal class DescribedFlag(
    override val description: String,
    override val enabled: Boolean,
) : Flag2, SplashState
