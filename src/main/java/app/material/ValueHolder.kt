package app.material

/** A holder of a value cell: [state] keeps the state object (a MutableState of a [HolderValue]) that is current. */
class ValueHolder(val state: Cell) {
    class Cell(var current: Any?)
}

/** The value a [ValueHolder]'s state holds. */
open class HolderValue
