package app.splash

/**
 * What the splash view model posts to its activity: UpdateDisplay once start-up is done (the activity then routes
 * on), or a DescribedFlag whose message the activity shows first.
 */
interface SplashState {
    /** Start-up is done; the splash goes on to the next screen. */
    object UpdateDisplay : SplashState

    /** Start-up is running (StartupSuspendLambda kind 28 posts it first); the splash keeps showing. */
    object Loading : SplashState
}
