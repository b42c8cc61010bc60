package account.ui

import app.dispatch.p1_2
import account.fonts.AccountColors
import account.fonts.AccountColorsDefaults
import account.fonts.AccountFontFamilies
import account.fonts.TypographyDefaults
import app.subscriptions.AccountScreenKt
import com.eldetra.component.account.R
import app.ui6.UiComposables
import app.meteo.util.e0_2
import g0.u1_2
import app.ui4.w1_2
import app.ui4.w3_2
import app.ui4.w6_2
import app.ui4.y3_2
import header.HeaderComposables
import app.ui.theme.s0_2
import o2.i0_2
import style.AppShapes
import theme.AppShapesDefaults
import x5.c1
import java.util.concurrent.CancellationException

// Composable content and helper lambdas for the account screens, selected by index.
class AccountComposableLambdas(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The arity argument is ignored; only index selects the body.
     */
    constructor(arity: Int, index: Int) : this(index)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each index is a separate body. Any index not matched below, including one above 24,
        // falls to the path branch at the end.
        when (index) {
            0 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                // The low two bits of changed feed the skip check. When O returns false, the body
                // is not emitted and R() is called instead.
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w1_2.b(pu.a_2.C(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w1_2.b(
                        pu.a_2.G(),
                        "",
                        null,
                        (composer.consume(AccountColorsDefaults.localColors) as AccountColors).icon,
                        composer,
                        48,
                        4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                // This body has no content. It only performs the skip check, so R() runs when O
                // returns false.
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // Builds the info icon once and caches it.
                    var infoIcon = e0_2.a
                    if (infoIcon == null) {
                        val size = 24f
                        val builder = o2.e_2("Info", size, size, 24.0f, 24.0f, 0L, 0, false, 224)
                        val defaultFillType = i0_2.a
                        builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, emptyList<Any>())
                        val fill = s0_2(i2.c0_2.e(4278190080L))
                        // The three closed subpaths are the circle, the lower bar and the upper
                        // dot. Each is ended with g() before the next one starts.
                        val pathBuilder = bv.z_2(3, false)
                        pathBuilder.p(12.0f, 2.0f)
                        pathBuilder.h(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        pathBuilder.q(4.48f, 10.0f, 10.0f, 10.0f)
                        pathBuilder.q(10.0f, -4.48f, 10.0f, -10.0f)
                        val pathNode = o2.p_2(17.52f, 2.0f, 12.0f, 2.0f)
                        val pathNodes = pathBuilder.a
                        pathNodes.add(pathNode)
                        pathBuilder.g()
                        pathBuilder.p(13.0f, 17.0f)
                        pathBuilder.m(-2.0f)
                        pathBuilder.s(-6.0f)
                        pathBuilder.m(2.0f)
                        pathBuilder.s(6.0f)
                        pathBuilder.g()
                        pathBuilder.p(13.0f, 9.0f)
                        pathBuilder.m(-2.0f)
                        pathBuilder.n(11.0f, 7.0f)
                        pathBuilder.m(2.0f)
                        pathBuilder.s(2.0f)
                        pathBuilder.g()
                        // The fill and path nodes must be added before d() and c(), which produce
                        // the finished icon.
                        o2.e_2.b(builder, pathNodes, fill, 0.0f, 0, 4.0f)
                        builder.d()
                        infoIcon = builder.c()
                        e0_2.a = infoIcon
                    }
                    w1_2.b(
                        infoIcon,
                        "",
                        null,
                        (composer.consume(AccountColorsDefaults.localColors) as AccountColors).info,
                        composer,
                        48,
                        4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val background = (composer.consume(AccountColorsDefaults.localColors) as AccountColors).background
                    // X opens a group around the shapes read, and p(false) closes it. The two
                    // calls must stay paired.
                    composer.startReplaceGroup(1012164685)
                    val shapes = composer.consume(AppShapesDefaults.localShapes) as AppShapes
                    composer.endReplaceGroup()
                    val shape = n0.e_2.a(shapes.cornerRadius)
                    val backgroundModifier = a0.w_2.f(b2.q_2.a, background, shape)
                    // The same 24 value pads all four sides, inside the rounded background.
                    val padding = 24f
                    val paddedModifier = g0.c_2.x(backgroundModifier, u1_2(padding, padding, padding, padding))
                    val horizontalAlignment = b2.d_2.E
                    val measurePolicy = g0.u_2.a(g0.h_2.e, horizontalAlignment, composer, 54)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = b2.a_2.c(paddedModifier, composer)
                    val nodeFactory = b3.g_2.b
                    // b0 starts the layout node. A new node is made from nodeFactory only when
                    // composer.inserting is set; otherwise l0 runs. The matching p(true) below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, compound key and modifier are attached to the
                    // node before its children are emitted.
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    m1.h_2.l(composer, compoundKeyHash, b3.g_2.j)
                    m1.h_2.o(composer, b3.g_2.k)
                    m1.h_2.r(materializedModifier, b3.g_2.d, composer)
                    // The spinner comes first and the loading text second, so they stack in that
                    // order in the centred column.
                    w3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                    val loadingText = lv.d_2.P(R.string.loading, composer)
                    val textStyle = (composer.consume(TypographyDefaults.localTypography) as AccountFontFamilies).body
                    w6_2.d(loadingText, null, 0L, lv.d_2.D(16), null, textStyle, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 261998)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    val placeholder = lv.d_2.P(R.string.password_placeholder, composer)
                    val textStyle = (composer.consume(TypographyDefaults.localTypography) as AccountFontFamilies).caption
                    w6_2.d(placeholder, null, 0L, lv.d_2.D(13), null, textStyle, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 261998)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as m1.p_2
                p2 as Int
                // p2 is only cast and not used. The nested call receives t(1) as its own changed
                // value.
                HeaderComposables.Header(m1.h_2.t(1), composer)
                return Unit
            }
            8 -> {
                val composer = p1 as m1.p_2
                p2 as Int
                AccountScreenKt.AccountScreen(m1.h_2.t(1), composer)
                return Unit
            }
            9 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w6_2.d(
                        lv.d_2.P(com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_ios_title,
                            composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w6_2.d(
                        lv.d_2.P(com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_web,
                            composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w1_2.b(pu.a_2.C(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w1_2.b(
                        com.bumptech.glide.c_2.r(),
                        "",
                        null,
                        (composer.consume(AccountColorsDefaults.localColors) as AccountColors).icon,
                        composer,
                        48,
                        4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val message = p1 as x5.j0_2
                // A null throwable still completes the deferred, using a CancellationException, so
                // a caller waiting on it never stays pending.
                val throwable = p2 as Throwable?
                message.b.completeExceptionally(
                    throwable
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
                return Unit
            }
            14 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w1_2.b(pu.a_2.C(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w1_2.b(
                        com.bumptech.glide.c_2.r(),
                        "",
                        null,
                        (composer.consume(AccountColorsDefaults.localColors) as AccountColors).icon,
                        composer,
                        48,
                        4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                p1 as y1.a_2
                val registry = p2 as y1.c_2
                val savedValues = registry.a
                val providers = registry.b
                val keys = providers.b
                val values = providers.c
                val metadata = providers.a
                // Every control word but the last is a full group of 8 slots. When metadata has
                // fewer than 2 words, nothing is walked and the result is null unless savedValues
                // already held entries.
                val lastGroup = metadata.size - 2
                // Walks the scatter map's control bytes and saves the values of every occupied slot.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var controlBytes = metadata[group]
                        // For each byte this keeps the high bit only when bit 7 is set and bit 0
                        // is clear. The result equals the mask only when all eight slots are empty
                        // or deleted, so such groups are skipped.
                        if ((controlBytes.inv() shl 7 and controlBytes and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // This is 8 for every group before lastGroup and 7 for lastGroup
                            // itself. For example, when group equals lastGroup the difference is
                            // 0, its inv is -1, and ushr 31 gives 1.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot is occupied when its control byte is below 128, meaning
                                // the high bit is clear.
                                if ((controlBytes and 0xffL) < 128L) {
                                    // Each group covers 8 slots, so group 2, slot 3 maps to index
                                    // 19.
                                    val slotIndex = (group shl 3) + slot
                                    val key = keys[slotIndex]
                                    val map = (values[slotIndex] as y1.e_2).e()
                                    // A provider that yields an empty map removes its key, so
                                    // stale values are not kept and empty entries are never saved.
                                    if (map.isEmpty()) {
                                        savedValues.remove(key)
                                    } else {
                                        savedValues.put(key, map)
                                    }
                                }
                                // The shift moves the next slot's control byte into the low 8
                                // bits.
                                controlBytes = controlBytes shr 8
                            }
                            // A short count only occurs on the last group, so the walk ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Null is returned instead of an empty map when nothing remains to save.
                return if (savedValues.isEmpty()) null else savedValues
            }
            17 -> {
                p1 as y1.a_2
                // p1 is only cast, and p2 is returned unchanged.
                return p2
            }
            18 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    y3_2.c(null, null, null, null, UiComposables.buttonText, composer, 196608, 31)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    w1_2.b(pu.a_2.C(), "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // The click lambda is stored in the composition the first time, when L()
                    // returns the Composer.Empty marker. Later recompositions reuse the same instance.
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = p1_2(18)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    y3_2.f(onClick as Function0<Unit>, null, false, null, null, UiComposables.iconButtonContent,
                        composer, 1572870, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if ((((changed and 3) != 2) || !composer.skipping)) {
                    // Builds the menu icon once and caches it.
                    var menuIcon = com.bumptech.glide.c_2.c
                    if (menuIcon == null) {
                        val builder = o2.e_2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = i0_2.a
                        val fill = s0_2(i2.v_2.b)
                        val pathBuilder = bv.z_2(3, false)
                        pathBuilder.p(3.0f, 18.0f)
                        pathBuilder.m(18.0f)
                        pathBuilder.s(-2.0f)
                        pathBuilder.n(3.0f, 16.0f)
                        pathBuilder.s(2.0f)
                        pathBuilder.g()
                        pathBuilder.p(3.0f, 13.0f)
                        pathBuilder.m(18.0f)
                        pathBuilder.s(-2.0f)
                        pathBuilder.n(3.0f, 11.0f)
                        pathBuilder.s(2.0f)
                        pathBuilder.g()
                        pathBuilder.p(3.0f, 6.0f)
                        pathBuilder.s(2.0f)
                        pathBuilder.m(18.0f)
                        pathBuilder.n(21.0f, 6.0f)
                        pathBuilder.n(3.0f, 6.0f)
                        pathBuilder.g()
                        o2.e_2.b(builder, pathBuilder.a, fill, 1.0f, 2, 1.0f)
                        menuIcon = builder.c()
                        com.bumptech.glide.c_2.c = menuIcon
                    }
                    w1_2.b(menuIcon, "", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as m1.p_2
                val changed = p2 as Int
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as m1.p_2
                p2 as Int
                UiComposables.Content(m1.h_2.t(1), composer)
                return Unit
            }
            else -> {
                val path = p1 as rv.z_2
                p2 as rv.n_2
                // p2 is only type-checked. The path is normalized, and the text of the result is
                // wrapped in c1.
                val normalizedPath = n3.m_2.o(path.a.q(), true).a.q()
                return c1(normalizedPath)
            }
        }
    }
}
