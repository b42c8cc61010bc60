package app.ui

/**
 * The login screen's Scaffold content (ScreenContent kind 0) is ScreenContentLambda3 kind 0: the
 * app theme over ScreenContentLambda2 kind 0, the navigation host whose "account" route is the Login form.
 */
typealias LoginBody = ScreenContentLambda3
