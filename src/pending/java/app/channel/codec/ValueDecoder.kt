/*
 * Turns a stored raw value back into a typed object, and the integer kind chosen at construction
 * picks how. Each call first casts the input to the shape that kind expects: an Int, Float,
 * String, positional List, map entry, Schedule, WeatherItem or list of Tide records. List-shaped
 * kinds read their fields by index and hand nested fields to other decoders, which are reached
 * through the `b` member of fields on c0_2 and d0_2. Those kinds then rebuild the object from the
 * decoded parts. A `false` or null element marks an absent nested value, but many fields are then
 * forced with `!!`, so such input throws NullPointerException where that field is required.
 */
package app.channel.codec

import android.util.Log
import app.enumswitch.Couple
import app.enumswitch.TideEntry
import app.enumswitch.TideType
import com.zenvitix.marine.data.network.models.locations.tides.Tide
import java.time.ZonedDateTime
import java.util.Arrays
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import app.channel.codec.c0_2
import app.channel.codec.d0_2
import app.channel.codec.e0_2
import app.channel.codec.e_2
import app.channel.codec.g0_2
import app.channel.codec.i_2
import app.channel.codec.j0_2
import app.channel.codec.j_2
import app.channel.codec.k0_2
import app.channel.codec.k_2
import app.channel.codec.l
import app.channel.codec.o0_2
import app.channel.codec.p0_2
import app.channel.codec.s
import app.channel.codec.u_2
import weather.Meters as HeightQ
import weather.Schedule
import weather.WeatherItem

/**
 * Kinds 0 to 28 each have a branch, and any other kind reaches the final else branch. The instance
 * keeps no state between calls, so one decoder can be reused for many values of the same kind.
 */
class ValueDecoder(val kind: Int) : (Any?) -> Any? {
    /**
     * The raw value must already have the shape its kind expects; otherwise a cast fails with
     * ClassCastException before anything is built.
     */
    override fun invoke(raw: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 wraps the Int without any range check.
                val value: Int = raw as Int
                return q3.q_2(value)
            }
            1 -> {
                // Kind 1 treats `false` as the unset value and builds it from the constant c; any
                // other input must be a two-element list of a value and a unit.
                return if ((raw == false)) {
                    d4.o_2(d4.o_2.c)
                } else {
                    val list: List<*> = raw as List<*>
                    val value: Float = (list[0] as Float?)!!
                    val unitValue = list[1]
                    val unitType: d4.p_2? =
                        if (unitValue != null) c0_2.w.b.invoke(unitValue) as d4.p_2 else null
                    d4.o_2(lv.d_2.H(unitType!!.a, value))
                }
            }
            2 -> {
                // Kind 2 maps 0 and 1 to two fixed constants. Every other input, including null or
                // a non-Int, gives the 0x0L constant, so it never throws.
                return if ((raw == 0)) {
                    d4.p_2(0x200000000L)
                } else if ((raw == 1)) {
                    d4.p_2(0x100000000L)
                } else {
                    d4.p_2(0x0L)
                }
            }
            3 -> {
                return if ((raw == false)) {
                    // both halves hold the bits of a NaN float
                    h2.b_2(0x7FC000007FC00000L)
                } else {
                    // Otherwise the input is a list of two Floats, and both must be non-null.
                    val list_1: List<*> = raw as List<*>
                    val first: Float = (list_1[0] as Float?)!!
                    val secondValue = list_1[1]
                    val second: Float? = if (secondValue != null) secondValue as Float else null
                    // The first float's bits fill the upper 32 bits and the second's fill the
                    // lower 32. Masking stops a negative bit pattern from sign-extending over the
                    // upper half: -1.0f (0xBF800000) would widen to 0xFFFFFFFFBF800000, and the
                    // mask keeps 0xBF800000. For example, 1.0f and 2.0f pack to
                    // 0x3F80000040000000.
                    val packed: Long = (first.toRawBits().toLong() shl 32) or
                        (second!!.toRawBits().toLong() and 0xffffffffL)
                    h2.b_2(packed)
                }
            }
            4 -> {
                val list_2: List<*> = raw as List<*>
                // Kind 4 decodes each element with c0_2.z and keeps list order. The destination is
                // presized to the input length.
                val destination: ArrayList<t3.a_2> = ArrayList<t3.a_2>(list_2.size)
                for (position in 0 until list_2.size) {
                    val item = list_2[position]
                    val saver: o3.e_2 = c0_2.z
                    val locale: t3.a_2? =
                        if (item == false || item == null) null
                        else (saver.b as (Any) -> Any?).invoke(item) as t3.a_2
                    // A `false` or null element decodes to null and throws here, so every element
                    // must be present.
                    destination.add(locale!!)
                }
                return t3.b_2(destination)
            }
            5 -> {
                val tag: String = raw as String
                // forLanguageTag does not throw on malformed input; it yields an undetermined
                // locale whose tag is "und".
                val javaLocale: Locale = Locale.forLanguageTag(tag)
                // A malformed tag is only logged, and the undetermined locale is still returned.
                // For example, "en_US" logs an error because the underscore is not a delimiter,
                // while "en-US" does not.
                if ((javaLocale.toLanguageTag() == "und")) {
                    Log.e(
                        "Locale",
                        "The language tag " + tag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }
                return t3.a_2(javaLocale)
            }
            6 -> {
                // Kind 6 reads a list of a name and a link; the name is required.
                val list_3: List<*> = raw as List<*>
                val name: String = (list_3[0] as String?)!!
                val linkValue = list_3[1]
                val saver: o3.e_2 = c0_2.i
                // Unlike most fields here, a missing link (`false` or null) is accepted and passed
                // on as null. The third constructor argument is always null.
                val link: k0_2? =
                    if (linkValue == false || linkValue == null) null
                    else (saver.b as (Any) -> Any?).invoke(linkValue) as k0_2
                return k_2(name, link, null)
            }
            7 -> {
                // Kind 7 decodes its three elements with c0_2.B, C and D. Each one must decode to
                // a non-null value, and only its `a` field is passed on.
                val list_4: List<*> = raw as List<*>
                val firstValue = list_4[0]
                val first: x3.f_2? = if (firstValue != null) c0_2.B.b.invoke(firstValue) as x3.f_2 else null
                val firstPart = first!!.a
                val secondValue = list_4[1]
                val second: x3.h_2? = if (secondValue != null) c0_2.C.b.invoke(secondValue) as x3.h_2 else null
                val secondPart = second!!.a
                val thirdValue = list_4[2]
                val third: x3.g_2? = if (thirdValue != null) c0_2.D.b.invoke(thirdValue) as x3.g_2 else null
                val thirdPart = third!!.a
                return x3.i_2(firstPart, secondPart, thirdPart)
            }
            8 -> {
                val value_23: Float = raw as Float
                // x3.f_2.a is called with the value before construction, and its return value is
                // not used.
                x3.f_2.a(value_23)
                return x3.f_2(value_23)
            }
            9 -> {
                val raw_2: Int = raw as Int
                return x3.h_2(raw_2)
            }
            10 -> {
                // Kind 10 uses the layout [type, payload, start, end, tag]. The decoder for the
                // payload depends on the type's ordinal.
                val list_5: List<*> = raw as List<*>
                val type: i_2 = (list_5[0] as i_2?)!!
                val start: Int = (list_5[2] as Int?)!!
                val end: Int = (list_5[3] as Int?)!!
                val tag: String = (list_5[4] as String?)!!
                // Ordinals 0 to 5 decode the payload through c0_2.g, h, c, d, e and f, and a
                // missing payload throws on `!!`. Ordinal 6 takes a plain String. The constructor
                // takes the tag before start and end, unlike the list order: a type of ordinal 6
                // with ["x", 2, 5, "t"] gives e_2(g0_2("x"), "t", 2, 5).
                val range = when (type.ordinal) {
                    0 -> {
                        val item = list_5[1]
                        val saver: o3.e_2 = c0_2.g
                        val value =
                            if (item != false && item != null) (saver.b as (Any) -> Any?).invoke(item) as s else null
                        e_2(value!!, tag, start, end)
                    }
                    1 -> {
                        val item = list_5[1]
                        val saver: o3.e_2 = c0_2.h
                        val value =
                            if (item != false && item != null) (saver.b as (Any) -> Any?).invoke(item) as e0_2 else null
                        e_2(value!!, tag, start, end)
                    }
                    2 -> {
                        val item = list_5[1]
                        val saver: o3.e_2 = c0_2.c
                        val value =
                            if (item != false && item != null) (saver.b as (Any) -> Any?).invoke(item) as p0_2 else null
                        e_2(value!!, tag, start, end)
                    }
                    3 -> {
                        val item = list_5[1]
                        val saver: o3.e_2 = c0_2.d
                        val value =
                            if (item != false && item != null) (saver.b as (Any) -> Any?).invoke(item) as o0_2 else null
                        e_2(value!!, tag, start, end)
                    }
                    4 -> {
                        val item = list_5[1]
                        val saver: o3.e_2 = c0_2.e
                        val value =
                            if (item != false && item != null) (saver.b as (Any) -> Any?).invoke(item) as l else null
                        e_2(value!!, tag, start, end)
                    }
                    5 -> {
                        val item = list_5[1]
                        val saver: o3.e_2 = c0_2.f
                        val value =
                            if (item != false && item != null) (saver.b as (Any) -> Any?).invoke(item) as k_2 else null
                        e_2(value!!, tag, start, end)
                    }
                    6 -> {
                        val label: String = (list_5[1] as String?)!!
                        e_2(g0_2(label), tag, start, end)
                    }
                    else -> {
                        // An ordinal above 6 has no branch and throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
                return range
            }
            11 -> {
                val raw_3: Int = raw as Int
                return x3.g_2(raw_3)
            }
            12 -> {
                // Casting to String? before `!!` means a null input throws NullPointerException
                // rather than ClassCastException; the same holds for kind 13.
                val phase: String = (raw as String?)!!
                return p0_2(phase)
            }
            13 -> {
                val region: String = (raw as String?)!!
                return o0_2(region)
            }
            14 -> {
                // Kind 14 reads a nine-element list in index order, so a failure at one index
                // stops before later ones are read. Indices 0, 1, 2, 6 and 7 are required, and
                // only their `a` fields pass on. Indices 3, 4, 5 and 8 stay nullable.
                val list_6: List<*> = raw as List<*>
                val alignValue = list_6[0]
                val alignment: x3.k_2? = if (alignValue != null) c0_2.q.b.invoke(alignValue) as x3.k_2 else null
                val alignPart = alignment!!.a
                val directionValue = list_6[1]
                val direction: x3.m_2? =
                    if (directionValue != null) c0_2.r.b.invoke(directionValue) as x3.m_2 else null
                val directionPart = direction!!.a
                val lineHeightValue = list_6[2]
                val lineHeight: d4.o_2? =
                    if (lineHeightValue != null) c0_2.v.b.invoke(lineHeightValue) as d4.o_2 else null
                val lineHeightPart = lineHeight!!.a
                val indentValue = list_6[3]
                val indent: x3.q_2? =
                    if (indentValue == false || indentValue == null) null
                    else (c0_2.l.b as (Any) -> Any?).invoke(indentValue) as x3.q_2
                val platformValue = list_6[4]
                val platform: u_2? =
                    if (platformValue == false || platformValue == null) null
                    else (d0_2.a.b as (Any) -> Any?).invoke(platformValue) as u_2
                val lineHeightStyleValue = list_6[5]
                val lineHeightStyle: x3.i_2? =
                    if (lineHeightStyleValue == false || lineHeightStyleValue == null) null
                    else (c0_2.A.b as (Any) -> Any?).invoke(lineHeightStyleValue) as x3.i_2
                val lineBreakValue = list_6[6]
                val lineBreak: x3.e_2? =
                    if (lineBreakValue == false || lineBreakValue == null) null
                    else (d0_2.c.b as (Any) -> Any?).invoke(lineBreakValue) as x3.e_2
                // The optional-style check above still ends in `!!`, so index 6 must hold a value.
                val lineBreakPart = lineBreak!!.a
                val hyphensValue = list_6[7]
                val hyphens: x3.d_2? = if (hyphensValue != null) c0_2.s.b.invoke(hyphensValue) as x3.d_2 else null
                val hyphensPart = hyphens!!.a
                val motionValue = list_6[8]
                val motion: x3.s? =
                    if (motionValue != false && motionValue != null)
                        (d0_2.d.b as (Any) -> Any?).invoke(motionValue) as x3.s
                    else null
                return s(
                    alignPart,
                    directionPart,
                    lineHeightPart,
                    indent,
                    platform,
                    lineHeightStyle,
                    lineBreakPart,
                    hyphensPart,
                    motion
                )
            }
            15 -> {
                // Kind 15 reads indices 0 to 4 and 6 to 13. Index 5 is never read, and null is
                // passed in the matching argument position.
                val list_8: List<*> = raw as List<*>
                val colorValue = list_8[0]
                // For a color, `false` selects the constant i2.v_2.l, an Int goes through
                // i2.c0_2.c, and null throws at the `!!` below. The background at index 11 follows
                // the same rule.
                val color: i2.v_2? = if (colorValue != null) {
                    if (colorValue == false) i2.v_2(i2.v_2.l) else i2.v_2(i2.c0_2.c(colorValue as Int))
                } else null
                val colorPart = color!!.a
                // One decoder serves both font size and letter spacing, and both of those are
                // required.
                val unitSaver = c0_2.v.b
                val fontSizeValue = list_8[1]
                val fontSize: d4.o_2? = if (fontSizeValue != null) unitSaver.invoke(fontSizeValue) as d4.o_2 else null
                val fontSizePart = fontSize!!.a
                val fontWeightValue = list_8[2]
                val fontWeight: q3.t_2? =
                    if (fontWeightValue == false || fontWeightValue == null) null
                    else (c0_2.m.b as (Any) -> Any?).invoke(fontWeightValue) as q3.t_2
                val fontStyleValue = list_8[3]
                val fontStyle: q3.p_2? =
                    if (fontStyleValue == false || fontStyleValue == null) null
                    else (c0_2.t.b as (Any) -> Any?).invoke(fontStyleValue) as q3.p_2
                val fontSynthesisValue = list_8[4]
                val fontSynthesis: q3.q_2? =
                    if (fontSynthesisValue == false || fontSynthesisValue == null) null
                    else (c0_2.u.b as (Any) -> Any?).invoke(fontSynthesisValue) as q3.q_2
                val featureSettingsValue = list_8[6]
                // The feature settings stay a plain nullable String with no nested decoder.
                val featureSettings: String? = if (featureSettingsValue != null) featureSettingsValue as String else null
                val letterSpacingValue = list_8[7]
                val letterSpacing: d4.o_2? =
                    if (letterSpacingValue != null) unitSaver.invoke(letterSpacingValue) as d4.o_2 else null
                val letterSpacingPart = letterSpacing!!.a
                val baselineShiftValue = list_8[8]
                val baselineShift: x3.a_2? =
                    if (baselineShiftValue == false || baselineShiftValue == null) null
                    else (c0_2.n.b as (Any) -> Any?).invoke(baselineShiftValue) as x3.a_2
                val transformValue = list_8[9]
                val transform: x3.p_2? =
                    if (transformValue == false || transformValue == null) null
                    else (c0_2.k.b as (Any) -> Any?).invoke(transformValue) as x3.p_2
                val localesValue = list_8[10]
                val locales: t3.b_2? =
                    if (localesValue == false || localesValue == null) null
                    else (c0_2.y.b as (Any) -> Any?).invoke(localesValue) as t3.b_2
                val backgroundValue = list_8[11]
                val background: i2.v_2? = if (backgroundValue != null) {
                    if (backgroundValue == false) i2.v_2(i2.v_2.l) else i2.v_2(i2.c0_2.c(backgroundValue as Int))
                } else null
                val backgroundPart = background!!.a
                val decorationValue = list_8[12]
                val decoration: x3.l? =
                    if (decorationValue == false || decorationValue == null) null
                    else (c0_2.j.b as (Any) -> Any?).invoke(decorationValue) as x3.l
                val shadowValue = list_8[13]
                // The shadow is optional: `false` or null gives null.
                val shadow: i2.p0_2? =
                    if (shadowValue != false && shadowValue != null)
                        (c0_2.o.b as (Any) -> Any?).invoke(shadowValue) as i2.p0_2
                    else null
                // the last argument marks the parameters left at their defaults
                return e0_2(
                    colorPart,
                    fontSizePart,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                    null,
                    featureSettings,
                    letterSpacingPart,
                    baselineShift,
                    transform,
                    locales,
                    backgroundPart,
                    decoration,
                    shadow,
                    49184
                )
            }
            16 -> {
                val list_9: List<*> = raw as List<*>
                // Kind 16 reads a list of a flag and an item. The item is decoded by d0_2.b and is
                // required.
                val booleanValue: Boolean = (list_9[0] as Boolean?)!!
                val item = list_9[1]
                val value: j_2? =
                    if (item != false && item != null) (d0_2.b.b as (Any) -> Any?).invoke(item) as j_2 else null
                // The constructor takes the item's `a` first and then the flag, the reverse of the
                // list order.
                return u_2(value!!.a, booleanValue)
            }
            17 -> {
                val raw_4: Int = raw as Int
                return j_2(raw_4)
            }
            18 -> {
                val raw_5: Int = raw as Int
                return x3.e_2(raw_5)
            }
            19 -> {
                // Kind 19 reads a list of a first element and an enabled flag. The first element
                // is decoded by d0_2.e and is required, and the flag must be a non-null Boolean.
                val list_10: List<*> = raw as List<*>
                val firstValue = list_10[0]
                val first: x3.r_2? =
                    if (firstValue == false || firstValue == null) null
                    else (d0_2.e.b as (Any) -> Any?).invoke(firstValue) as x3.r_2
                val firstPart = first!!.a
                val enabled: Boolean = (list_10[1] as Boolean?)!!
                return x3.s(firstPart, enabled)
            }
            20 -> {
                val raw_6: Int = raw as Int
                return x3.r_2(raw_6)
            }
            21 -> {
                val value: Int = raw as Int
                // Kind 21 returns the Int unchanged.
                return value
            }
            22 -> {
                val value: Int = raw as Int
                // Negation wraps on overflow: an input of -2147483648 comes back as -2147483648.
                return -value
            }
            23 -> {
                // Kinds 23 and 24 build the same result. The input is only checked by this cast
                // and is otherwise ignored.
                raw as x.n_2
                val transform: x.y_2 = mr.a_2.f()
                // The object comes from mr.a_2.f(), and its field d is then set before it is
                // returned.
                transform.d = x.f_2.c(2)
                return transform
            }
            24 -> {
                raw as x.n_2
                val transform: x.y_2 = mr.a_2.f()
                transform.d = x.f_2.c(2)
                return transform
            }
            25 -> {
                // Kind 25 formats a map entry as "key : value".
                val entry: Map.Entry<String, Any?> = raw as Map.Entry<String, Any?>
                val key: String = entry.key
                val value: Any? = entry.value
                // Only object arrays match Array<*> and print their contents through
                // Arrays.toString; for example, key "ids" with arrayOf(1, 2) gives "ids : [1, 2]".
                // A primitive array such as IntArray is not an Array<*>, so it is appended through
                // its default toString. A null value appends "null".
                val shown =
                    if ((value as? kotlin.Array<*>) != null) Arrays.toString(value as? Array<*>) else value
                val text: String = StringBuilder().append(key).append(" : ").append(shown)
                    .toString()
                return text
            }
            26 -> {
                val schedule: Schedule = raw as Schedule
                // The map's values are taken in the map's own iteration order.
                return vu.m_2.Z(zt.n_2.B(schedule.items.values as Iterable<*>))
            }
            27 -> {
                val item: WeatherItem = raw as WeatherItem
                // This returns the runtime class, so each subclass of WeatherItem yields its own
                // class.
                return item.javaClass
            }
            28 -> {
                // Kind 28 expects a list of Tide records. An empty list throws when index 0 is
                // read.
                val chunk: List<*> = raw as List<*>
                val tide: Tide = chunk[0] as Tide
                val datetime: ZonedDateTime = tide.datetime
                val height: HeightQ = HeightQ(tide.height)
                // highTide true gives HIGH, and every other case gives LOW.
                val type: TideType = if (tide.highTide) TideType.HIGH else TideType.LOW
                val tideEntry: TideEntry = TideEntry(datetime, height, type)
                // The second entry comes from zt.n_2.N(1, chunk); when that yields null, the
                // second TideEntry is null.
                val nextTide: Tide? = zt.n_2.N(1, chunk) as Tide?
                val tideEntry_1: TideEntry? =
                    if (nextTide != null) {
                        val nextDatetime: ZonedDateTime = nextTide.datetime
                        val nextHeight: HeightQ = HeightQ(nextTide.height)
                        val nextType: TideType = if (nextTide.highTide) TideType.HIGH else TideType.LOW
                        TideEntry(nextDatetime, nextHeight, nextType)
                    } else {
                        null
                    }
                // first coefficient found in the chunk
                var coefficient: Int? = null
                // The search stops at the first non-null coef. Coefs of [null, 3, 5] give 3, and
                // all-null coefs give null. Each item up to the match must be a Tide or the cast
                // throws.
                for (item in chunk) {
                    val coef: Int? = (item as Tide).coef
                    if (coef != null) {
                        coefficient = coef
                        break
                    }
                }
                return Couple(tideEntry, tideEntry_1, coefficient)
            }
            else -> {
                // The else branch ignores the input apart from this cast. It reads o0.h_2.a
                // without using it and returns yt.j0_2.a.
                raw as j0_2
                o0.h_2.a
                return yt.j0_2.a
            }
        }
    }
}
