// Stand-in for the paywall SDK's event manager (io.fenteno.managers.PLYEventManager), whose class is
// missing from this source tree and is served by no registry. There is no paywall server to send
// events to: each event is only logged.
package io.fenteno.managers

import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger

object PLYEventManager {

    fun newEvent(event: PLYEvent) {
        PLYLogger.internalLog("Event ${event.name}")
    }
}
