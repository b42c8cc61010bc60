package app.ui

/**
 * The search screen's body (ScreenContent kind 1) is SearchContentLambda case 0: the nearby search
 * screen over the activity's view model with the mode's actions in its top bar and the activity's spot buttons under the
 * results, and the close-and-share bar while the dialog state is true.
 */
typealias SearchScreenContent = SearchContentLambda
