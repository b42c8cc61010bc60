package com.zenvitix.marine.core.utils

import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import com.zenvitix.marine.core.model.wsresults.MapContent

/**
 * It transforms to a region object using the type to adapt the size of a calculated value.
 * These values are uniform and relatively proportional in distance or separation to the size of some maps stored as a JSON file.
 */
fun MapContent.toRegion(type: Int): Region {
    // Both factors are always equal: 9 for CS maps, 1 for the others.
    val zcAdapted = if (type == MAP_TYPE_CS) 9.0 else 1.0
    val csAdapted = if (type != MAP_TYPE_CS) 1.0 else 9.0
    val mPath = Path()
    var xValue = -1
    val rectF = RectF()

    // The zone is "x;y;x;y;..." and trailing empty entries are dropped. A non-integer entry throws
    // NumberFormatException.
    val splitCoordinatesCl1: List<String> = this.zone.split(";".toRegex()).dropLastWhile { it.isEmpty() }
    var first = true
    for ((i, s) in splitCoordinatesCl1.withIndex()) {
        // Odd indices hold y. For "10;20;30;40" on a CS map, the path goes from (90,180) to
        // (270,360).
        if ((i + 1) % 2 == 0) {
            if (first) {
                mPath.moveTo((xValue * zcAdapted).toInt().toFloat(), (s.toInt() * csAdapted).toInt().toFloat())
                first = false
            } else mPath.lineTo((xValue * zcAdapted).toInt().toFloat(), (s.toInt() * csAdapted).toInt().toFloat())
        } else {
            // Holds x until its y arrives. A final unpaired x is ignored.
            xValue = s.toInt()
        }
    }
    mPath.computeBounds(rectF, true)
    val currentRegion = Region()
    // Clipping to the path's own bounds keeps the whole filled shape.
    currentRegion.setPath(mPath, Region(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()))
    return currentRegion
}
