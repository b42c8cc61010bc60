package app.config

import androidx.core.util.Consumer
import app.search.SearchSource

/** The consumer a search source is handed to (SwitchRunnable kind 8). */
class ConfigAccess(@JvmField val consumer: Consumer<SearchSource>)
