package selection

/**
 * The change callback of a selection list (app.search.compose.SectionContent kind 0): [onChange] gets [selection]
 * with the given entry taken out when it was in, added otherwise.
 */
class SelectionHandler(private val selection: List<*>, private val onChange: Function1<*, *>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        (onChange as (List<Any?>) -> Any?).invoke(if (item in selection) selection - item else selection + item)
        return Unit
    }
}
