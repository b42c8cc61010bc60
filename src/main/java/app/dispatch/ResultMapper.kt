/*
 * Turns one argument into a result according to the caseId fixed at construction. Each case casts
 * the argument to the type it needs, then returns a value, returns Unit, or throws. The cases
 * cover content drawing, overscroll and bring-into-view choices read from composition locals,
 * progress semantics, a WebView factory, animation specs, preference and map entry text,
 * navigation options, and reading SQLite statements. The constructor that takes a database always
 * sets case 22, which throws NotImplementedError when invoked. Any caseId from 25 upward, or a
 * negative one, throws IllegalStateException with the case and the argument in the message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.dispatch

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavOptionsBuilder
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.webkit.WebView

class ResultMapper : (Any?) -> Any? {

    val caseId: Int

    constructor(caseId: Int) {
        this.caseId = caseId
    }

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                (p1 as ContentDrawScope).drawContent()
                Unit
            }
            // Cases 1, 2, 6, 14, 18 and 19 ignore the argument and return Unit; case 12 returns
            // true, and case 16 returns the argument unchanged.
            1 -> Unit
            2 -> Unit
            3 -> {
                val locals = p1 as CompositionLocalAccessorScope
                val context = with(locals) { LocalContext.currentValue } as Context
                val density = with(locals) { LocalDensity.currentValue }
                // Case 3 returns null when no overscroll configuration is provided; otherwise it
                // builds the effect from the context and that configuration.
                val config = with(locals) { LocalOverscrollConfiguration.currentValue } as OverscrollConfiguration?
                // foundation 1.7's effect takes the configuration whole (the density is the factory's of 1.8)
                if (config != null) AndroidEdgeEffectOverscrollEffect(context, config) else null
            }
            4 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Case 4 marks the receiver's semantics as indeterminate progress.
                receiver.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                Unit
            }
            // Case 5 builds a new ScrollState whose initial value is the argument; an argument
            // that is not an Int throws ClassCastException.
            5 -> ScrollState(p1 as Int)
            6 -> Unit
            7 -> {
                // Case 7 builds a new WebView from the given Context on every call.
                val view = WebView(p1 as Context)
                // The WebView fills its parent in both directions.
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                view
            }
            8 -> (p1 as Enum<*>).ordinal
            9 -> {
                // Keyframes are interpolated linearly by default, so the value rises from 0 to 1
                // over the first 1000 ms. It then alternates between 1 and 0 every 100 ms until
                // 1700 ms and holds 0 until the cycle ends at 3600 ms.
                val keyframes = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                keyframes.durationMillis = 3600
                val off: Float = 0.0f
                with(keyframes) { off at 0 }
                val on: Float = 1.0f
                with(keyframes) { on at 1000 }
                with(keyframes) { off at 1100 }
                with(keyframes) { on at 1200 }
                with(keyframes) { off at 1300 }
                with(keyframes) { on at 1400 }
                with(keyframes) { off at 1500 }
                with(keyframes) { on at 1600 }
                with(keyframes) { off at 1700 }
                with(keyframes) { off at 3600 }
                Unit
            }
            // Case 10 runs the incoming fade-in and the outgoing fade-out together, each over 800
            // ms.
            10 -> fadeIn(tween(800)) togetherWith fadeOut(tween(800))
            11 -> {
                val locals = p1 as CompositionLocalAccessorScope
                val context = with(locals) { LocalContext.currentValue } as Context
                // Devices without the leanback feature, meaning non-TV devices, get the default spec.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.DefaultBringIntoViewSpec
                } else {
                    PivotBringIntoViewSpec
                }
            }
            12 -> true
            13 -> {
                // Case 13 returns false only for a mouse pointer; null and every other pointer
                // type give true.
                val event = p1 as PointerType?
                !(event != null && event == PointerType.Mouse)
            }
            14 -> Unit
            15 -> {
                // Case 15 formats a preferences entry as two spaces, the key's name, " = " and the
                // value. A byte array is listed element by element, so key k with bytes 1 and 2
                // gives "  k = [1, 2]".
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value
                val text: String
                if (value is ByteArray) {
                    val builder = StringBuilder()
                    builder.append("[")
                    var count = 0
                    for (element in value) {
                        // The separator goes before every element except the first; an empty array
                        // prints as "[]".
                        if (++count > 1) {
                            builder.append(", ")
                        }
                        builder.append(element.toString())
                    }
                    builder.append("]")
                    text = builder.toString()
                } else {
                    text = entry.value.toString()
                }
                StringBuilder("  ").append((entry.key as Preferences.Key<*>).name).append(" = ").append(text).toString()
            }
            16 -> p1
            17 -> {
                val options = p1 as NavOptionsBuilder
                if ("login".isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                // Case 17 pops the back stack up to the "login" route, removes that route too
                // because inclusive is true, and saves no state.
                options.popUpTo("login") {
                    inclusive = true
                    saveState = false
                }
                Unit
            }
            18 -> Unit
            19 -> Unit
            20 -> ((p1 as Resources).configuration.uiMode and 0x30) == 32
            21 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "$key=$value"
            }
            22 -> throw NotImplementedError()
            // Case 23 advances the statement by one step and returns the Boolean from step.
            23 -> (p1 as SQLiteStatement).step()
            24 -> {
                val statement = p1 as SQLiteStatement
                // Case 24 collects column 0 of every remaining row, narrowing each Long with
                // toInt; for example, 4294967297 becomes 1.
                buildList {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            // Case 25 and every higher case have no mapping (the R8 thrower v_2.f matches no library member here).
            25 -> throw IllegalStateException("ResultMapper $caseId: $p1")
            26 -> throw IllegalStateException("ResultMapper $caseId: $p1")
            27 -> throw IllegalStateException("ResultMapper $caseId: $p1")
            28 -> throw IllegalStateException("ResultMapper $caseId: $p1")
            else -> throw IllegalStateException("ResultMapper $caseId: $p1")
        }
    }

    constructor(database: RoomDatabase) {
        this.caseId = 22
    }
}
