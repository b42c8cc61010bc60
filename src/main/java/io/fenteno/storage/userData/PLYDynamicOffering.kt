/*
 * Turns a list of offerings into compact JSON text, ordered by reference.
 */
package io.fenteno.storage.userData

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

fun List<PLYDynamicOffering>.toMinifiedJson(): String {
    // The sort is stable, so offerings with equal references keep their input order.
    return sortedWith { a, b -> compareValues(a.reference, b.reference) }
        .let {
            Json.encodeToString(
                ListSerializer(PLYDynamicOffering.serializer()),
                it
            )
        }
}
