/*
 * Builds ProcessInfo records for the app's processes from the ActivityManager's running process
 * list. It keeps only processes with the app's uid. Each record carries the name, pid and
 * importance, plus a flag for the process whose name equals the application's processName.
 * findCurrentProcess searches that list for the calling pid. If the pid is absent, it builds a
 * record from the pid and a name that depends on the SDK level.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.view.ProcessInfo
import app.view.ProcessInfoBuilder
import app.view.ProcessInfoImpl

object ProcessLookup {
    fun collectSameUidProcesses(context: Context): List<ProcessInfo> {
        val currentUid = context.applicationInfo.uid
        val currentPackageName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list yields an empty list rather than an
        // error.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()

        return runningProcesses
            .filterNotNull()
            .filter { process -> process.uid == currentUid }
            .map { process ->
                val builder = ProcessInfoBuilder()
                // A process without a name aborts the whole collection with NullPointerException.
                val processName = process.processName ?: throw NullPointerException("Null processName")
                builder.processName = processName
                builder.pid = process.pid
                // Each bit of flags marks one primitive field as set: 1 = pid, 2 = importance, 4 = defaultProcess.
                builder.flags = (builder.flags.toInt() or 1).toByte()
                builder.importance = process.importance
                builder.flags = (builder.flags.toInt() or 2).toByte()
                // The default process is the one whose name equals applicationInfo.processName.
                builder.defaultProcess = processName == currentPackageName
                builder.flags = (builder.flags.toInt() or 4).toByte()
                builder.build()
            }
    }

    /**
     * Returns the matching entry when the current pid appears in the list.
     */
    fun findCurrentProcess(context: Context): ProcessInfo {
        val currentPid = Process.myPid()
        return collectSameUidProcesses(context).firstOrNull { process ->
            (process as ProcessInfoImpl).pid == currentPid
        } ?: run {
            val processName = getCurrentProcessName()
            val builder = ProcessInfoBuilder()
            builder.processName = processName
            builder.pid = currentPid
            builder.flags = (builder.flags.toInt() or 1).toByte()
            // In the fallback record, importance is 0 and defaultProcess is false. All three flag
            // bits are still set so the builder treats those fields as given.
            builder.importance = 0
            builder.defaultProcess = false
            builder.flags = (builder.flags.toInt() or 2 or 4).toByte()
            builder.build()
        }
    }

    private fun getCurrentProcessName(): String {
        return when {
            // Above TIRAMISU the name comes from Process. From P through TIRAMISU it comes from
            // Application, and otherwise the name is empty.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
    }
}
