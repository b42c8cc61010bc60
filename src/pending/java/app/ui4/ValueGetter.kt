package app.ui4

/**
 * Property reference that reads the value of the state object it is bound to.
 */
class ValueGetter(
    flags: Int,
    @JvmField val id: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.b0_2(boundReceiver, owner, name, signature, flags) {

    override fun get(): Any? {
        // Every id reads the same getValue, so id never changes the result. receiver must be an
        // m1.s2_2 or the cast throws.
        return when (id) {
            0 -> (receiver as m1.s2_2).getValue()
            1 -> (receiver as m1.s2_2).getValue()
            2 -> (receiver as m1.s2_2).getValue()
            else -> (receiver as m1.s2_2).getValue()
        }
    }
}
