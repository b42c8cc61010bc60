/*
 * Receives a crash log, delivered as one string through onLog.
 */
package com.zenvitix.advertisingmanager.Interface

interface OnCrashLogListener {
    fun onLog(crashLog: String)
}
