package app.view

import android.content.Context
import android.view.View
import android.widget.TextView

/** A legend block of [ViewMapUtils.legendSection]: its [title] and the lines of text listed under it. */
data class LegendBlock(@JvmField val title: String, @JvmField val items: List<String>?)

/** The view that lists legend lines: a text view in [color] (a packed Compose colour). */
fun legendTextFactory(color: Long): (Context) -> View = { context ->
    TextView(context).apply {
        setTextColor(androidx.compose.ui.graphics.Color(color.toULong()).let { android.graphics.Color.argb(it.alpha, it.red, it.green, it.blue) })
    }
}

/** Shows [items] in the legend view, one line each. */
fun legendTextUpdate(items: List<String>): (View) -> Unit = { view ->
    (view as TextView).text = items.joinToString("\n")
}
