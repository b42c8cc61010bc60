@file:JvmName("DataProcessingPurposeKt")

package io.fenteno.models.privacy

import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

/**
 * Encode a Set<[DataProcessingPurpose]> into a minified json array
 */
fun Set<DataProcessingPurpose>.toMinifiedJson(): String =
    Json.encodeToString(SetSerializer(DataProcessingPurposeSerializer), this)
