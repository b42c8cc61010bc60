package com.zenvitix.marine.androidapp.activities

import com.zenvitix.marine.data.network.StandInProcess
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * A web-service stand-in on the app's port 8089 (string baseUrlWS) that answers [probe] (a path the screen
 * calls): this tree's own when the port is free, else the one running there if it answers [probe] (tests of
 * other trees on the machine may hold the port with a stand-in that lacks the route; then this waits for
 * the port, up to five minutes). Returns null when the running one is used.
 */
internal fun standInServing(probe: String): StandInProcess? {
    val end = System.currentTimeMillis() + 300_000
    while (true) {
        if (runCatching { ServerSocket(8089).close() }.isSuccess) {
            runCatching { return StandInProcess(8089) }
        }
        val answers = runCatching {
            val connection = URL("http://127.0.0.1:8089/$probe").openConnection() as HttpURLConnection
            try { connection.responseCode == 200 } finally { connection.disconnect() }
        }.getOrDefault(false)
        if (answers) return null
        check(System.currentTimeMillis() < end) { "port 8089 stayed busy with a stand-in that lacks $probe" }
        Thread.sleep(500)
    }
}
