package app.paint

/** Something that holds a paint; `app.tasks.ValueLookup` reads one attribute off it. */
interface PaintHolder {
    fun paint(): Paint
}

/** A paint with its attributes. */
class Paint(val attributes: PaintAttributes)

/** A paint's attributes: the value stored under each key; a key that holds none reads null. */
class PaintAttributes(private val values: Map<String, Any?>) {
    fun lookup(key: String): Any? = values[key]
}
