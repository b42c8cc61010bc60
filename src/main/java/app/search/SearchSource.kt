package app.search

/** Written for this tree from its caller (SwitchRunnable kind 8), which only passes one on to a consumer. */
interface SearchSource
