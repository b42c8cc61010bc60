@file:Suppress("UNCHECKED_CAST")

package app.ui7

import app.ui.k1_2
import app.content.j_2
import app.coroutine.q_2
import alerts.ui.i_2
import g0.e2_2
import g0.i1_2
import g0.s
import g0.u_2
import g0.y1_2
import app.ui4.k6_2
import app.ui4.n3_2
import app.ui4.o0_2
import app.ui4.u0_2
import app.ui4.w1_2
import app.ui4.w6_2
import app.ui.theme.v_2
import app.coroutine3.h_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import model.SelectableItem
import o0.p0_2
import theme.ColorLocals
import theme.FontLocals
import u1.m_2
import u1.n_2
import widgets.Separators
import x.w_2

/**
 * Each function takes a composer and a changed bitmask and ends by storing a lambda of its own
 * arguments in scope.d.
 */
abstract class FormComponents {
    companion object {
        @JvmField
        val lambdaCache: m_2 = m_2(-637299345, ym.b_2(3), false)

        /** Provides a color picked from the enabled and selected state to its content. */
        @JvmStatic
        fun FadedContainer(
            label: String?,
            selected: Boolean,
            enabled: Boolean,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            composer.Z(-502159417)
            // Each parameter has a three-bit field in dirty: label 2/4, selected 16/32, enabled
            // 128/256, onClick 1024/2048. enabled is never measured here, so its field comes only
            // from changed.
            var dirty = (if (composer.f(label)) 4 else 2) or changed
            // Measured only when the caller left the field at zero; otherwise the caller's bits
            // for selected are kept.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selected)) 32 else 16)
            }
            // Same rule for onClick in bits 10-12. The skip test below masks with 0x493 = 1171
            // (bit 0 plus bits 1, 4, 7 and 10) and compares against 1170 = 2 + 16 + 128 + 1024.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
            }
            // Skip the body when no input changed
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                val contentColor: Long
                // Disabled wins over selected: a disabled, selected entry still gets .q at 0.37f.
                // Only an enabled, selected entry uses .a.
                if (!enabled) {
                    composer.X(-1538856006)
                    contentColor = v_2.b(composer.j(o0_2.a).q, 0.37f)
                    composer.p(false)
                } else if (selected) {
                    composer.X(-1538853639)
                    contentColor = v_2.b(composer.j(o0_2.a).a, 1.0f)
                    composer.p(false)
                } else {
                    composer.X(-1538851367)
                    contentColor = v_2.b(composer.j(o0_2.a).q, 1.0f)
                    composer.p(false)
                }
                h_2.a(
                    u0_2.a.a(v_2(contentColor)),
                    n_2.c(-1388438393, en.b_2(enabled, onClick, label, 11), composer),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.r()
            if (scope != null) {
                // The captured arguments use changed, not dirty, so a rerun measures its inputs
                // again.
                scope.d = po.b_2(label, selected, enabled, onClick, changed, 1)
            }
        }

        /** Shows the given entries, handing clicks to onEntryClicked. */
        @JvmStatic
        fun EntryList(entries: List<Any>, onEntryClicked: (Any) -> Unit, composer: Composer, changed: Int) {
            composer.Z(532578384)
            // Both fields are measured on every call, whatever changed holds. The test below masks
            // with 0x13 and compares against 18, covering bit 0 and the lower bits 2 and 16.
            val dirty = (if (composer.h(entries)) 4 else 2) or changed or
                    (if (composer.h(onEntryClicked)) 32 else 16)
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val listModifier = w_2.a(e2_2.c)
                val invalid = composer.h(entries) or ((dirty and 0x70) == 32)
                var content = composer.L()
                // The stored i_2 is reused until entries is flagged or the onEntryClicked field is
                // 32. l.a marks a slot that has not been filled yet.
                if (invalid || content == l.a) {
                    content = i_2(entries, onEntryClicked, 3)
                    composer.i0(content)
                }
                com.google.ads.interactivemedia.v3.impl.f_2.e(
                    listModifier, null, null, null, null, null, false, null,
                    content as (Any?) -> Unit, composer, 0, 510
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = os.f_2(entries, changed, 18, onEntryClicked)
            }
        }

        /** Icon and upper-cased title in a row, followed by a separator. */
        @JvmStatic
        fun SectionHeader(modifier: b2.t_2?, title: String, icon: o2.f_2?, composer: Composer, changed: Int) {
            composer.Z(292772261)
            // `or 6` always sets bit 2 of the modifier field, which 146 also expects, so modifier
            // alone never makes the 0x93 = 147 versus 146 test run the body.
            val dirty = changed or 6 or (if (composer.f(title)) 32 else 16) or
                    (if (composer.f(icon)) 256 else 128)
            // The body never reads modifier. Layout starts from q_2.a and the rerun receives
            // q_2.a; modifier is passed on only on the skipping branch.
            val scopeModifier: b2.t_2?
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                val companion = q_2.a

                // Column node
                val columnModifier = e2_2.d(companion, 1.0f)
                val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.E, composer, 48)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnNodeModifier = b2.a_2.c(columnModifier, composer)
                val createNode = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = b3.g_2.g
                h_2.r(columnPolicy, setMeasurePolicy, composer)
                val setLocals = b3.g_2.f
                h_2.r(columnLocals, setLocals, composer)
                val setKeyHash = b3.g_2.j
                h_2.l(composer, columnKeyHash, setKeyHash)
                val applyKeyHash = b3.g_2.k
                h_2.o(composer, applyKeyHash)
                val setModifier = b3.g_2.d
                h_2.r(columnNodeModifier, setModifier, composer)

                // Row node
                val fillWidth = e2_2.d(companion, 1.0f)
                val baseSize = 20f
                // baseSize 20 is both the second padding value here and the icon size at 169, so
                // changing it moves both.
                val rowModifier = g0.c_2.C(fillWidth, 0.0f, baseSize, 0.0f, 16f, 5)
                val rowPolicy = y1_2.a(g0.h_2.a, b2.d_2.p, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowNodeModifier = b2.a_2.c(rowModifier, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                h_2.r(rowPolicy, setMeasurePolicy, composer)
                h_2.r(rowLocals, setLocals, composer)
                a0.v_2.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                h_2.r(rowNodeModifier, setModifier, composer)

                val iconModifier = e2_2.e(companion, baseSize)
                val localColors = ColorLocals.localColors
                // (dirty shr 6) and 0xe moves the icon field from bits 7-9 to bits 1-3, the field
                // of w1_2.b's first argument: 256 shr 6 = 4. 0x1b0 = 432 adds fixed bits for the
                // next fields.
                w1_2.b(
                    icon, "", iconModifier, composer.j(localColors).iconColor, composer,
                    ((dirty shr 6) and 0xe) or 0x1b0, 0
                )
                g0.c_2.g(e2_2.n(companion, 10f), composer)
                // Kotlin's uppercase() is locale-independent, so the header reads the same under
                // any device locale.
                val upperTitle = title.uppercase()
                val fontSize = lv.d_2.D(13)
                val headerFont = composer.j(FontLocals.localFonts).headerFont
                w6_2.d(
                    upperTitle, null, composer.j(localColors).headerColor, fontSize, null, headerFont, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 24576, 0, 261994
                )
                composer.p(true)
                Separators.separator(null, composer, 0)
                composer.p(true)
                scopeModifier = companion
            } else {
                composer.skipToGroupEnd()
                scopeModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = vm.c_2(scopeModifier, title, icon, changed, 5)
            }
        }

        /** Read-only field showing the selected item; tapping it opens the item picker. */
        @JvmStatic
        fun ExpandableSelector(
            label: String,
            items: List<SelectableItem>,
            selectedIndex: Int,
            keyboardOptions: p0_2?,
            onSelected: ((Int) -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            composer.Z(827470403)
            // `or 0xc00` fills the keyboardOptions field with 3072, so that argument is never
            // measured. 0x2493 = 9363 versus 9362 checks bit 0 and the lower bit of all five
            // fields.
            val dirty = changed or (if (composer.f(label)) 4 else 2) or (if (composer.h(items)) 32 else 16) or
                    (if (composer.d(selectedIndex)) 256 else 128) or 0xc00 or
                    (if (composer.h(onSelected)) 16384 else 8192)
            val options: p0_2?
            if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The body always uses p0_2.b. keyboardOptions is passed on only when the body is
                // skipped, and the rerun receives whichever one was used.
                options = p0_2.b
                var expandedSlot = composer.L()
                val empty = l.a
                if (expandedSlot == empty) {
                    // Created with false only while the slot holds l.a. This same object is
                    // captured by the field icon, the overlay, onDismiss and the picker content.
                    expandedSlot = androidx.compose.runtime.d_2.k(false)
                    composer.i0(expandedSlot)
                }
                val expanded = expandedSlot as MutableState<Boolean>

                // Column node
                val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val companion = q_2.a
                val columnNodeModifier = b2.a_2.c(companion, composer)
                val createNode = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = b3.g_2.g
                h_2.r(columnPolicy, setMeasurePolicy, composer)
                val setLocals = b3.g_2.f
                h_2.r(columnLocals, setLocals, composer)
                val setKeyHash = b3.g_2.j
                h_2.l(composer, columnKeyHash, setKeyHash)
                val applyKeyHash = b3.g_2.k
                h_2.o(composer, applyKeyHash)
                val setModifier = b3.g_2.d
                h_2.r(columnNodeModifier, setModifier, composer)

                // Label row node
                val rowPolicy = y1_2.a(g0.h_2.a, b2.d_2.o, composer, 0)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowNodeModifier = b2.a_2.c(companion, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                h_2.r(rowPolicy, setMeasurePolicy, composer)
                h_2.r(rowLocals, setLocals, composer)
                a0.v_2.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                h_2.r(rowNodeModifier, setModifier, composer)
                val labelText = label + " :"
                val fontSize = lv.d_2.D(13)
                val localFonts = FontLocals.localFonts
                w6_2.d(
                    labelText, null, 0L, fontSize, null, composer.j(localFonts).labelFont, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 24576, 0, 261998
                )
                composer.p(true)
                g0.c_2.g(e2_2.e(companion, 4f), composer)

                // Box node holding the field and a click overlay
                val boxPolicy = g0.n_2.d(b2.d_2.a, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxNodeModifier = b2.a_2.c(companion, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                h_2.r(boxPolicy, setMeasurePolicy, composer)
                h_2.r(boxLocals, setLocals, composer)
                a0.v_2.t(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                h_2.r(boxNodeModifier, setModifier, composer)
                val fieldModifier = e2_2.d(companion, 1.0f)
                // A null result from zt.n_2.N leaves the field showing an empty string.
                val item = zt.n_2.N(selectedIndex, items) as SelectableItem?
                val selectedLabel = item?.label ?: ""
                val fieldStyle = m3.m0_2.a(
                    composer.j(w6_2.a), 0L, lv.d_2.D(13), null, composer.j(localFonts).labelFont, 0L, null, 0L,
                    null, null, 16777181
                )
                val fieldColors = com.bumptech.glide.c_2.z(composer)
                var onValueChange = composer.L()
                if (onValueChange == empty) {
                    // It captures no argument, so caching it once needs no rebuild condition.
                    onValueChange = ym.d_2(2)
                    composer.i0(onValueChange)
                }
                n3_2.a(
                    selectedLabel, onValueChange as (Any?) -> Unit, fieldModifier, false, true, fieldStyle, null,
                    null, n_2.c(-1428068560, widgets.d_2(expanded, 2), composer), false, null, options, null,
                    false, 0, 0, null, fieldColors, composer, 805331376, 196608, 4160968
                )
                val overlayModifier = s.a.b()
                var onOverlayClick = composer.L()
                if (onOverlayClick == empty) {
                    // Cached once; its only capture is expanded, which comes from the slot filled
                    // at 218.
                    onOverlayClick = k1_2(expanded, 29)
                    composer.i0(onOverlayClick)
                }
                g0.n_2.a(a0.w_2.l(overlayModifier, false, null, onOverlayClick as () -> Unit, 15), composer, 0)
                composer.p(true)
                composer.p(true)
                // The picker block exists only while expanded.value is true.
                if (expanded.value) {
                    composer.X(-1939950475)
                    var onDismiss = composer.L()
                    if (onDismiss == empty) {
                        onDismiss = c_2(expanded, 0)
                        composer.i0(onDismiss)
                    }
                    // The picker content is built on each pass with the current selectedIndex,
                    // label, items and onSelected, unlike the cached lambdas above.
                    lv.l.e(
                        onDismiss as () -> Unit, null,
                        n_2.c(653785297, d_2(selectedIndex, label, items, onSelected, expanded, 0), composer),
                        composer, 390, 2
                    )
                } else {
                    composer.X(-1944098337)
                }
                composer.p(false)
            } else {
                composer.skipToGroupEnd()
                options = keyboardOptions
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = al.h1_2(label, items, selectedIndex, options, onSelected, changed)
            }
        }

        /** Label followed by a switch; the switch keeps its own state seeded from keyState. */
        @JvmStatic
        fun LabeledSwitch(
            modifier: b2.t_2?,
            keyText: String,
            keyState: Boolean,
            onCheckedChanges: ((Boolean) -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            composer.Z(1795877620)
            val dirty = changed or 6 or (if (composer.f(keyText)) 32 else 16) or
                    (if (composer.g(keyState)) 256 else 128) or (if (composer.h(onCheckedChanges)) 16384 else 8192)
            val scopeModifier: b2.t_2?
            if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                var stateSlot = composer.L()
                val empty = l.a
                if (stateSlot == empty) {
                    // keyState is read only while the slot still holds l.a. Once the slot keeps
                    // this state, later keyState values do not reset the switch.
                    stateSlot = androidx.compose.runtime.d_2.k(keyState)
                    composer.i0(stateSlot)
                }
                val state = stateSlot as MutableState<Boolean>

                // Row node
                val rowPolicy = y1_2.a(g0.h_2.a, b2.d_2.p, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val companion = q_2.a
                val rowNodeModifier = b2.a_2.c(companion, composer)
                val createNode = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                h_2.r(rowPolicy, b3.g_2.g, composer)
                h_2.r(rowLocals, b3.g_2.f, composer)
                h_2.l(composer, rowKeyHash, b3.g_2.j)
                h_2.o(composer, b3.g_2.k)
                h_2.r(rowNodeModifier, b3.g_2.d, composer)
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = e2_2.d(i1_2(1.0f, true), 1.0f)
                val labelText = keyText + " :"
                val fontSize = lv.d_2.D(13)
                val labelFont = composer.j(FontLocals.localFonts).labelFont
                w6_2.d(
                    labelText, weightModifier, composer.j(ColorLocals.localColors).labelColor, fontSize, null,
                    labelFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261992
                )
                val checked = state.value
                // 0xe000 covers bits 13-15, the onCheckedChanges field; 16384 is the value set at
                // 351.
                val callbackChanged = (dirty and 0xe000) == 16384
                var onCheckedChange = composer.L()
                // The handler is rebuilt only when the onCheckedChanges field is 16384 or the slot
                // is empty. State does not need to trigger a rebuild, because it is the object
                // held in the slot above.
                if (callbackChanged || onCheckedChange == empty) {
                    onCheckedChange = o0.q_2(onCheckedChanges, state, 3)
                    composer.i0(onCheckedChange)
                }
                k6_2.a(checked, onCheckedChange as (Any?) -> Unit, null, true, null, composer, 24576, 108)
                composer.p(true)
                scopeModifier = companion
            } else {
                composer.skipToGroupEnd()
                scopeModifier = modifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = j_2(scopeModifier, keyText, keyState, onCheckedChanges, changed, 8)
            }
        }

        /** Label, optional required marker and a text field below; bit 8 of defaults selects default options. */
        @JvmStatic
        fun LabeledTextField(
            label: String,
            textState: String?,
            isRequired: Boolean,
            keyboardOptions: p0_2?,
            onValueChange: (String) -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.Z(-1904537299)
            var dirty = (if (composer.f(label)) 4 else 2) or changed or (if (composer.f(textState)) 32 else 16)
            // Mask 8 of defaults marks keyboardOptions as defaulted.
            val defaultOptions = defaults and 8
            var options = keyboardOptions
            // A defaulted argument gets the full field 0xc00 and is not measured; p0_2.b replaces
            // it at 435.
            if (defaultOptions != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(keyboardOptions)) 2048 else 1024)
            }
            // isRequired gets no field here, so its bits 7-9 come only from changed.
            val dirtyAll = dirty or (if (composer.h(onValueChange)) 16384 else 8192)
            if (composer.O(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
                options = if (defaultOptions != 0) p0_2.b else options

                // Column node
                val columnPolicy = u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val companion = q_2.a
                val columnNodeModifier = b2.a_2.c(companion, composer)
                val createNode = b3.g_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = b3.g_2.g
                h_2.r(columnPolicy, setMeasurePolicy, composer)
                val setLocals = b3.g_2.f
                h_2.r(columnLocals, setLocals, composer)
                val setKeyHash = b3.g_2.j
                h_2.l(composer, columnKeyHash, setKeyHash)
                val applyKeyHash = b3.g_2.k
                h_2.o(composer, applyKeyHash)
                val setModifier = b3.g_2.d
                h_2.r(columnNodeModifier, setModifier, composer)

                // Label row node
                val rowPolicy = y1_2.a(g0.h_2.a, b2.d_2.o, composer, 0)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.l()
                val rowNodeModifier = b2.a_2.c(companion, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                h_2.r(rowPolicy, setMeasurePolicy, composer)
                h_2.r(rowLocals, setLocals, composer)
                a0.v_2.t(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                h_2.r(rowNodeModifier, setModifier, composer)
                val labelText = label + " :"
                val fontSize = lv.d_2.D(13)
                val localFonts = FontLocals.localFonts
                w6_2.d(
                    labelText, null, 0L, fontSize, null, composer.j(localFonts).labelFont, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 24576, 0, 261998
                )
                if (isRequired) {
                    composer.X(2079814190)
                    w6_2.d(
                        " *", null, 0L, lv.d_2.D(13), null, composer.j(localFonts).labelFont, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24582, 0, 261998
                    )
                } else {
                    composer.X(2078255727)
                }
                composer.p(false)
                composer.p(true)
                g0.c_2.g(e2_2.e(companion, 4f), composer)
                val fieldModifier = e2_2.d(companion, 1.0f)
                // A null textState shows as an empty field.
                val text = textState ?: ""
                // (dirtyAll shr 9) and 0x70 moves the onValueChange field from bits 13-15 to bits
                // 4-6, its place as n3_2.a's second argument: 16384 shr 9 = 32. The shl 6 moves
                // keyboardOptions from bits 10-12 to bits 16-18: 2048 shl 6 = 131072.
                n3_2.a(
                    text, onValueChange, fieldModifier, false, false,
                    m3.m0_2.a(
                        composer.j(w6_2.a), 0L, lv.d_2.D(13), null, composer.j(localFonts).labelFont, 0L, null,
                        0L, null, null, 16777181
                    ),
                    null, null, null, false, null, options, null, false, 0, 0, null,
                    com.bumptech.glide.c_2.z(composer), composer,
                    ((dirtyAll shr 9) and 0x70) or 0x180, (dirtyAll shl 6) and 0x70000, 4161496
                )
                composer.p(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.r()
            if (scope != null) {
                // options is p0_2.b here when defaults has 8 and the body ran. The same defaults
                // value is passed on, so the rerun makes the same choice.
                scope.d = widgets.c_2(label, textState, isRequired, options, onValueChange, changed, defaults)
            }
        }
    }
}
