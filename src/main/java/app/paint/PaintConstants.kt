package app.paint

/** The keys of a paint's attributes. */
object PaintConstants {
    /** The attribute that `app.tasks.ValueLookup` reads. */
    const val LOOKUP_KEY = "lookup"
}
