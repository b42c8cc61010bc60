package map.bridge

/**
 * A JavaScript call sent to the map web view.
 */
abstract class MapScript {
    /** The script text to evaluate in the web view. */
    abstract fun toScript(): String
}
