package app.ui.helpers

/**
 * A set of named feature values that [AppUtils.combineMatchingItems] merges: [merge] adds the entries of another set,
 * its values replacing those of the same name; a null set adds nothing.
 */
class FeatureSet {
    val entries = LinkedHashMap<String, Any?>()

    fun merge(other: FeatureSet?) {
        if (other != null) {
            entries.putAll(other.entries)
        }
    }
}
