package app.ui.helpers

/**
 * A stack of recorded operations whose arguments lie in one shared array: [frames] holds the pushed entries
 * ([frameCount] of them in use), [args] their arguments, filled up to [argsTop]. The arguments of the top entry are
 * its last [Frame.argCount] slots below [argsTop]; [AppUtils.setLocalValue] writes into them.
 */
class ArgumentStack(val frames: Array<Frame>, var frameCount: Int, var argsTop: Int, val args: Array<Any?>) {
    /** One pushed entry and the number of argument slots it takes. */
    class Frame(val argCount: Int)
}
