package app.bulletin.ui

import kotlin.jvm.internal.Lambda

/**
 * Type 0 looks up data[index] and returns null, throwing if the index is out of range. Other types
 * return whether the argument equals data.
 */
class ItemSelectionLambda(val data: Any?, val type: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (type) {
        0 -> {
            val index = (p0 as Number).toInt()
            // The element is only looked up; the result is always null.
            (data as List<*>)[index]
            null
        }
        else -> p0 == data
    }
}
