package app.view

/**
 * One running process of this app: its name, pid, importance and whether it is the app's
 * default (main) process. ProcessInfoBuilder makes the instances.
 */
abstract class ProcessInfo {
    abstract val processName: String
    abstract val pid: Int
    abstract val importance: Int
    abstract val defaultProcess: Boolean
}
