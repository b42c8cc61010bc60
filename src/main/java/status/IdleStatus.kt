package status

/** A screen status: nothing in progress. */
object IdleStatus
