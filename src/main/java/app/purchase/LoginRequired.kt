package app.purchase

/** Posted on UserViewModel.loginEvents when a paywall action needs a logged-in user and none is (CoroutineTask kind 0). */
object LoginRequired
