package shared

/**
 * The restart lambda that UserNavigationScreen hands its recompose scope (kind 9: UserNavigationContent with its last
 * arguments) is app.ui.ScreenContentLambda, under the name this package's callers use.
 */
typealias RestartLambda = app.ui.ScreenContentLambda
