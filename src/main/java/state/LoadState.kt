package state

/** Where a screen's loading stands. */
enum class LoadState { LOADING, SUCCESS, ERROR }
