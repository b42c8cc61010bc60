package app.core2

import app.net.Dispatcher
import hints.HintReceiver
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.functions.Function0

// Holds a page event flow together with its receivers and the supplier of the cached page event
class CachedPagingData(
   val flow: Flow<*>,
   val receiver: Dispatcher?,
   val generation: HintReceiver?,
   val cachedPageEvent: Function0<*>,
)
