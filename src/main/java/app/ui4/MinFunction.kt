/*
 * Function reference to Math.min over two numbers. Each argument is cast to Number and truncated
 * with toInt, so 3.9 and 5 give 3.
 */
package app.ui4

class MinFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = MinFunction(2, Math::class.java, "min", "min(II)I", 1)
    }
}
