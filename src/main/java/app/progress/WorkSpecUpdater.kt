package app.progress

import androidx.work.impl.WorkDatabase

/** Stores the progress a running worker reports in [workDatabase]. */
class WorkSpecUpdater(val workDatabase: WorkDatabase) {
    companion object {
        const val TAG = "WorkProgressUpdater"
    }
}
