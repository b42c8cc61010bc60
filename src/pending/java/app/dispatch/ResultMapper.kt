package app.dispatch

import app.dispatch.d2_2
import app.dispatch.e2_2
import app.dispatch.r2_2
import app.dispatch.r_2
import app.dispatch.v_2
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * caseId picks the mapping, and p1 must have the type that case casts to. The database constructor
 * fixes caseId at 22.
 */
class ResultMapper : (Any?) -> Any? {

    val caseId: Int

    constructor(caseId: Int) {
        this.caseId = caseId
    }

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                (p1 as b3.j0_2).b()
                Unit
            }
            1 -> Unit
            2 -> Unit
            3 -> {
                val locals = p1 as m1.e1
                val context = m1.h_2.n(locals, AndroidCompositionLocals_androidKt.b) as Context
                val density = m1.h_2.n(locals, c3.t1_2.h) as d4.c_2
                val config = m1.h_2.n(locals, e2_2.a) as d2_2?
                if (config != null) r_2(context, density, config.a, config.b) else null
            }
            4 -> {
                val receiver = p1 as j3.y_2
                receiver.a(j3.u_2.c, j3.h_2.d)
                Unit
            }
            5 -> r2_2(p1 as Int)
            6 -> Unit
            7 -> {
                val view = WebView(p1 as Context)
                // -1 is MATCH_PARENT, so the WebView fills its parent in both directions.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view
            }
            8 -> (p1 as em.a_2).ordinal
            9 -> {
                val keyframes = p1 as y.i0_2
                // The cycle is 3600 long. The value is 0 until 1000, alternates 1 and 0 every 100
                // until 1700, then holds 0 to 3600.
                keyframes.a = 3600
                val off: Float = 0.0f
                keyframes.a(0, off)
                val on: Float = 1.0f
                keyframes.a(1000, on)
                keyframes.a(1100, off)
                keyframes.a(1200, on)
                keyframes.a(1300, off)
                keyframes.a(1400, on)
                keyframes.a(1500, off)
                keyframes.a(1600, on)
                keyframes.a(1700, off)
                keyframes.a(3600, off)
                Unit
            }
            10 -> x.f_2.d(x.i0_2.a(y.d_2.r(800, 6, null), 2), x.i0_2.b(y.d_2.r(800, 6, null), 2))
            11 -> {
                val locals = p1 as m1.e1
                val context = m1.h_2.n(locals, AndroidCompositionLocals_androidKt.b) as Context
                // Devices without the leanback feature, meaning non-TV devices, get c0.c_2.c.
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    c0.c_2.c
                } else {
                    c0.f_2.b
                }
            }
            12 -> true
            13 -> {
                val event = p1 as v2.d0_2?
                !(event != null && event.a == 2)
            }
            14 -> Unit
            15 -> {
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value
                val text: String
                if (value is ByteArray) {
                    val builder = StringBuilder()
                    builder.append("[")
                    var count = 0
                    for (element in value) {
                        // A separator goes before every element but the first. Bytes print as
                        // signed decimals, so 0x01 and 0xFF give "[1, -1]".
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
                c0.m1_2.h(StringBuilder("  "), (entry.key as c6.d_2).a, " = ", text)
            }
            16 -> p1 as cb.i_2
            17 -> {
                val options = p1 as p8.d0_2
                if ("login".isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                options.e = "login"
                options.d = -1
                options.f = true
                options.g = false
                Unit
            }
            18 -> Unit
            19 -> Unit
            // 0x30 is the night-mode mask and 32 means night mode is on.
            20 -> ((p1 as Resources).configuration.uiMode and 0x30) == 32
            21 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "$key=$value"
            }
            22 -> throw NotImplementedError()
            23 -> (p1 as q9.c_2).d0()
            24 -> {
                val statement = p1 as q9.c_2
                buildList {
                    // Column 0 is read as Long for each step while d0() returns true. toInt()
                    // keeps only the low 32 bits.
                    while (statement.d0()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            // Case 25 and every higher case throw what v_2.f(p1) returns.
            25 -> throw v_2.f(p1)
            26 -> throw v_2.f(p1)
            27 -> throw v_2.f(p1)
            28 -> throw v_2.f(p1)
            else -> throw v_2.f(p1)
        }
    }

    constructor(database: f9.d0_2) {
        this.caseId = 22
    }
}
