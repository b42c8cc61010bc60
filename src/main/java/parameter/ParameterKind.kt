package parameter

/**
 * The kind of a forecast parameter of the hourly table, by its legend id: every parameter the legend lists (a
 * positive id) has a row; fromId gives null for an id that names none.
 */
class ParameterKind private constructor(val id: Int) {
    override fun equals(other: Any?): Boolean = other is ParameterKind && other.id == id
    override fun hashCode(): Int = id

    companion object {
        @JvmStatic
        fun fromId(id: Int): ParameterKind? = if (id > 0) ParameterKind(id) else null
    }
}
