package graphics

/** What a panel's background is drawn with: its colour as a packed Color value. */
class DrawSpec(@JvmField val color: Long)
