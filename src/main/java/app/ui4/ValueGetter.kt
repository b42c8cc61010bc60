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
) : kotlin.jvm.internal.PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {

    override fun get(): Any? {
        // Every id reads the same getValue, so id never changes the result. receiver must be an
        // m1.s2_2 or the cast throws.
        return when (id) {
            0 -> (receiver as androidx.compose.runtime.State<*>).value
            1 -> (receiver as androidx.compose.runtime.State<*>).value
            2 -> (receiver as androidx.compose.runtime.State<*>).value
            else -> (receiver as androidx.compose.runtime.State<*>).value
        }
    }
}
