package app.constraints

object NetworkRequestConstraints {
    /** The log tag of the network request constraint. */
    const val TAG = "NetworkRequestConstraint"
}
