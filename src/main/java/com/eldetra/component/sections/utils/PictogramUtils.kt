package com.eldetra.component.sections.utils

import android.content.Context
import android.util.Log
import androidx.annotation.DrawableRes
import com.eldetra.component.sections.R
import java.util.Locale

/**
 * Drawable of a pictogram name: "ic_" plus the name with '-' turned into '_' and ".svg" removed,
 * lower-cased ("Wind-Dir.svg" gives ic_wind_dir). An unknown name is logged and gives
 * ic_section_close.
 */
@DrawableRes
fun getPictogramIcon(context: Context, name: String): Int {
    val resourceName = ("ic_" + name.replace("-", "_").replace(".svg", "")).lowercase(Locale.ROOT)
    val id = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    if (id <= 0) {
        Log.e("Pictogram", "Missing resource : $resourceName")
        return R.drawable.ic_section_close
    }
    return id
}
