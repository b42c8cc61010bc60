package dp

/**
 * An item that shows an icon resource in a tint colour, under an id, with one more int of its own
 * (androidx.media3.common.o_2 reads it back from its second field).
 */
interface IconItem {
    fun getTint(): Int

    fun getIcon(): Int

    fun getId(): Int

    fun a(): Int
}
