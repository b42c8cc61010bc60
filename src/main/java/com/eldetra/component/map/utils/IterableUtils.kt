/*
 * Returns the first element matching the predicate, else the first element.
 */
package com.eldetra.component.map.utils

fun <T> Iterable<T>.findOrFirst(predicate: (T) -> Boolean): T {
    // A matching element that is null is replaced by first(), and on an empty iterable first()
    // throws.
    for (element in this) if (predicate(element)) return element ?: first()
    return first()
}
