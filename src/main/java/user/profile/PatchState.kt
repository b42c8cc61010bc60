package user.profile

/** Whether a profile patch has just succeeded (the screen then shows its confirmation dialog). */
data class PatchState(val isRequire: Boolean)
