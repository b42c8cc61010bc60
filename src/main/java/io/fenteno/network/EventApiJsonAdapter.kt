/*
 * Reads and writes EventApi as a JSON object with "name" and "properties" keys, and passes each
 * value to an adapter taken from Moshi. fromJson walks the keys and records in a bit mask whether
 * properties appeared. If it did, it calls the primary constructor directly; otherwise it uses the
 * defaults constructor through reflection. That constructor is looked up on first need and cached
 * in a volatile field shared by later calls. toJson writes both keys for every non-null value,
 * including a null properties value.
 */
package io.fenteno.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.fenteno.models.PLYEventProperties

import java.lang.reflect.Constructor

class EventApiJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventApi>() {
    /**
     * selectName returns 0 for "name" and 1 for "properties" by their position here, and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullablePLYEventPropertiesAdapter: JsonAdapter<PLYEventProperties?> =
        moshi.adapter(PLYEventProperties::class.java, emptySet(), "properties")

    @Volatile
    private var constructorRef: Constructor<EventApi>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("EventApi").append(')')
    }

    override fun fromJson(reader: JsonReader): EventApi {
        reader.beginObject()
        var name: String? = null
        var properties: PLYEventProperties? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A name key that is present but null fails at once, while an absent name is
                    // reported only after the loop through missingProperty.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    properties = nullablePLYEventPropertiesAdapter.fromJson(reader)
                    // Clearing the bit for value 2 turns the mask from -1 into -3, which records
                    // that properties was given even if its value is null.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -3 only when properties was read, so every argument is known and no
        // defaults are needed.
        if (mask == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return EventApi(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                properties = properties,
            )
        }
        // Fall back to the synthetic defaults constructor when some values are missing
        val localConstructor = this.constructorRef
        // The parameters are the two fields, the int mask and the marker type; null is passed for
        // the marker below.
        val constructorToUse = localConstructor ?: EventApi::class.java.getDeclaredConstructor(String::class.java,
            PLYEventProperties::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // With the mask still at -1, properties counts as absent, so the constructor applies its
        // declared default instead of the null held here.
        return constructorToUse.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            properties,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventApi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("properties")
        nullablePLYEventPropertiesAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
