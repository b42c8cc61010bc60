/*
 * Reads items[index] for the given index in every mode and always returns null.
 */
package app.search2

import kotlin.jvm.internal.Lambda

class ListIndexLambda(private val items: List<*>, private val mode: Int) : Lambda<Any?>(1), Function1<Int, Any?> {
	override fun invoke(index: Int): Any? {
		when (mode) {
			0 -> items[index]
			1 -> items[index]
			else -> items[index]
		}
		return null
	}
}
