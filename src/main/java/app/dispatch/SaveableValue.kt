package app.dispatch

/** A value that a Saver keeps across process death: [toSaveable] gives the form the saved-state bundle stores. */
interface SaveableValue {
    fun toSaveable(): Any?
}
