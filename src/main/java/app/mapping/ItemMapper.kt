package app.mapping

/** Maps one item to another (app.compat.CompatHelper). */
interface ItemMapper {
    fun map(tag: Item): Item
}
