package app.config

import androidx.core.util.Consumer
import app.search.SearchSource

/** Written for this tree from its caller (SwitchRunnable kind 8): the consumer a search source is handed to. */
class ConfigAccess(@JvmField val consumer: Consumer<SearchSource>)
