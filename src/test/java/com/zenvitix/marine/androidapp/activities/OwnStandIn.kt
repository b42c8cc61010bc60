package com.zenvitix.marine.androidapp.activities

import com.zenvitix.marine.data.network.StandInProcess
import java.net.ServerSocket

/**
 * The web-service stand-in of this tree on the app's port 8089 (string baseUrlWS). Tests elsewhere on the
 * machine may hold the port for a while with a stand-in of their own tree, which may lack the routes these
 * screens call, so this waits (up to a minute) for the port instead of using theirs.
 */
internal fun ownStandIn(): StandInProcess {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        if (runCatching { ServerSocket(8089).close() }.isSuccess) {
            runCatching { return StandInProcess(8089) }
        }
        check(System.currentTimeMillis() < end) { "port 8089 stayed busy" }
        Thread.sleep(200)
    }
}
