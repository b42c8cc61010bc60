package app.dispatch

/**
 * One lambda type with two behaviours: the constructor used sets kind, and invoke branches on it.
 * widthSource and colorSource hold different types per kind, so each cast in invoke only holds for
 * the constructor that set that kind.
 */
class StrokeLinesDrawer : (Any?) -> Unit {

    constructor(
        color: i2.s0_2,
        startAngle: Long,
        sweepAngle: Long,
        style: k2.e_2,
    ) {
        // kind 0 stores color as widthSource and style as colorSource. The invoke branch for 0
        // relies on that swapped mapping.
        this.kind = 0
        this.startX = startAngle
        this.endX = sweepAngle
        this.widthSource = color
        this.colorSource = style
    }

    val kind: Int
    val startX: Long
    val endX: Long
    val widthSource: Any
    val colorSource: Any

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val brush = widthSource as i2.r_2
                val style = colorSource as k2.e_2
                val contentScope = scope as b3.j0_2
                contentScope.b()
                k2.d_2.v(contentScope, brush, startX, endX, 0.0f, style, 104)
            }
            else -> {
                val canvasScope = scope as k2.d_2
                val size = ((widthSource as m1.s2_2<*>).value as Number).toFloat()
                val color = ((colorSource as m1.s2_2<*>).value as h2.b_2).a
                val style2 = k2.h_2(0, 0, canvasScope.n0(2), 0.0f, 30)
                k2.d_2.j0(canvasScope, startX, size, color, style2, 104)
                // Second circle is drawn 2 units smaller than the first one.
                val pathEnd = ((widthSource as m1.s2_2<*>).value as Number).toFloat() - 2.0f
                val color2 = ((colorSource as m1.s2_2<*>).value as h2.b_2).a
                k2.d_2.j0(canvasScope, endX, pathEnd, color2, null, 120)
            }
        }
    }

    constructor(
        startOffset: Long,
        endOffset: Long,
        size: m1.s2_2<*>,
        color: m1.s2_2<*>,
    ) {
        // kind 1 stores two state holders. Their values are read again for each circle.
        this.kind = 1
        this.startX = startOffset
        this.endX = endOffset
        this.widthSource = size
        this.colorSource = color
    }
}
