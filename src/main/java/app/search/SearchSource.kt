package app.search

/** Its caller (SwitchRunnable kind 8) only passes one on to a consumer. */
interface SearchSource
