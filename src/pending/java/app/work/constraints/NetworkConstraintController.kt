/*
 * Reports work as constrained when it requires a network request. It exposes that constraint as a
 * Flow of Booleans built with callbackFlow from the given constraints.
 */
package app.work.constraints

import android.net.ConnectivityManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.helpers.Constraints
import app.work.data.WorkSpec
import app.work.controllers.ConstraintController

class NetworkConstraintController(val connectivityManager: ConnectivityManager) : ConstraintController {

    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkRequest != null
    }

    /**
     * Throws for specs that have a network request; specs without one are reported as not
     * constrained.
     */
    override fun isCurrentlyConstrained2(workSpec: WorkSpec): Boolean {
        if (isConstrained(workSpec)) {
            throw IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported")
        }
        return false
    }

    override fun observeConstraints(constraints: Constraints): Flow<Boolean> {
        return callbackFlow(observeConstraintsBlock(constraints, this, null))
    }
}
