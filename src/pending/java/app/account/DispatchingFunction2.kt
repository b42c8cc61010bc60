package app.account

import androidx.compose.runtime.Composer

import account.ui.AccountContentLambdas
import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import androidx.lifecycle.c1
import app.diagnostics.ActionFunction
import app.state.StartPlayerSettings
import app.text.LinkClickHandler
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.account.AccountContentActivity
import com.zenvitix.marine.androidapp.ui.article.ArticleActivity
import com.zenvitix.marine.data.database.model.Favorite
import com.zenvitix.marine.data.network.models.VideosMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.coroutine3.l
import app.channel.codec.e0_2
import t0.s
import wu.q_2
import wu.x_2
import yt.l0_2
import zt.n_2

/**
 * Two-argument function shared by several call sites; [id] selects the behaviour.
 */
class DispatchingFunction2(
    val target: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {

    // Always uses the content case; the given id is ignored.
    constructor(content: y.g0_2, id: Int) : this(content as Any?, 10)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = l.a
        when (id) {
            0 -> {
                val screen = target as CompareSpotDetailPage
                val email = p1 as String
                val password = p2 as String

                // Returns Unit without waiting; the launched block runs in c1.i(screen)'s scope.
                c1.i(screen).launch(
                    block = b2.w_2(
                        screen,
                        email,
                        password,
                        null,
                        11
                    ) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            1 -> {
                val screen = target as AccountContentActivity
                val p_ = p1 as Composer
                val Composer = p2 as Int

                // Bit 0 and the low bits of Composer let O skip this body; R then keeps the previous
                // output.
                if (p_.O(Composer and 1, (Composer and 3) != 2)) {
                    val invalid = p_.h(screen)
                    var onClick = p_.L()
                    // The click handler is rebuilt only when screen changes or the slot is empty.
                    if (invalid || onClick === empty) {
                        onClick = ActionFunction(screen, 1)
                        p_.i0(onClick)
                    }
                    h1.y3_2.f(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        AccountContentLambdas.navigationIcon,
                        p_,
                        1572864,
                        62
                    )
                } else {
                    p_.R()
                }
                return Unit
            }
            2 -> {
                val item = target as r0.d_2
                val p_ = p1 as Composer
                p2 as Int
                // The group wraps only the read of item.b, which becomes the return value.
                p_.X(666084174)
                val label = item.b
                p_.p(false)
                return label
            }
            3 -> {
                val classification = target as TextClassification
                val p_ = p1 as Composer
                p2 as Int
                return s.a(classification, p_)
            }
            4 -> {
                val action = target as RemoteAction
                val p_ = p1 as Composer
                p2 as Int
                return s.c(action, p_)
            }
            5 -> {
                val prefix = target as Context
                val p_ = p1 as Composer
                val Composer = p2 as Int

                if (p_.O(Composer and 1, (Composer and 3) != 2)) {
                    val resource = lv.d_2.P(R.string.website_apple_support_url, p_)
                    val resource2 = lv.d_2.P(R.string.click_here, p_)
                    p_.X(-1600752992)
                    val builder = m3.d_2()
                    builder.a(lv.d_2.P(R.string.account_my_subscriptions_cancel_ios_content, p_))
                    builder.a(" ")
                    val styleIndex = builder.e(
                        e0_2(
                            i2.v_2.h, 0L, q3.t_2.j, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, 65530
                        )
                    )
                    // finally runs d(styleIndex) even if r throws, so the style opened by e never
                    // extends past the link.
                    try {
                        com.google.ads.interactivemedia.v3.impl.f_2.r(builder, resource2, resource)
                    } finally {
                        builder.d(styleIndex)
                    }
                    builder.a(".")
                    val text = builder.f()
                    p_.p(false)

                    // The handler is rebuilt whenever the built text or the context changes.
                    val invalid = p_.f(text) or p_.h(prefix)
                    var onClick = p_.L()
                    if (invalid || onClick === empty) {
                        onClick = LinkClickHandler(3, text, prefix)
                        p_.i0(onClick)
                    }
                    o0.n0_2.c(text, null, null, false, 0, 0, null, onClick as Function1<*, *>, p_, 0)
                } else {
                    p_.R()
                }
                return Unit
            }
            6 -> {
                val activity = target as ArticleActivity
                val p_ = p1 as String
                val Composer = p2 as String?

                val resultString = Composer ?: ""

                activity.videoLauncher.a(
                    StartPlayerSettings(
                        VideosMedia(0, 0, resultString, "", p_),
                        true
                    )
                )
                return Unit
            }
            7 -> {
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int

                // A match is always one delimiter character long, so it yields (index, 1). A
                // negative J0 result means no match and returns null.
                return q_2.J0(sequence, delimiters, startIndex, false).takeIf { it >= 0 }?.let { Pair(it, 1) }
            }
            8 -> {
                val list = target as List<*>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int

                var match: Pair<Int, String>? = null
                // A single candidate uses a direct search. With several, every candidate is tried
                // at each index in list order, so the earliest position wins and ties go to the
                // first listed.
                if (list.size == 1) {
                    val single = n_2.c0(list) as String
                    val index = q_2.I0(sequence, single, startIndex, false, 4)
                    match = index.takeIf { it >= 0 }?.let { Pair(it, single) }
                } else {
                    // A negative start is clamped, so startIndex -3 scans from 0.
                    var index = if (startIndex >= 0) startIndex else 0
                    val indices: tu.e_2 = tu.g_2(index, sequence.length, 1)
                    val step = indices.c
                    val last = indices.b
                    if (sequence is String) {
                        // An empty range skips the loop, leaving match null.
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                val found = list.firstOrNull {
                                    val candidate = it as String
                                    x_2.q0(0, index, candidate.length, candidate, sequence, false)
                                } as String?
                                if (found != null) {
                                    match = Pair(index, found)
                                    break
                                }
                                // Checking against last before stepping ends the scan without
                                // moving past the bound.
                                if (index == last) {
                                    break
                                }
                                index += step
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            val found = list.firstOrNull {
                                val candidate = it as String
                                q_2.Q0(candidate, 0, sequence, index, candidate.length, false)
                            } as String?
                            if (found != null) {
                                match = Pair(index, found)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                }

                // Returns position and matched length; "ab" found at 4 gives (4, 2).
                return match?.let { Pair(it.first, it.second.length) }
            }
            9 -> {
                val favourite = target as Favorite?
                val p_ = p1 as Composer
                val Composer = p2 as Int

                if (p_.O(Composer and 1, (Composer and 3) != 2)) {
                    val painter = jh.b_2.v(
                        if (favourite == null) R.drawable.ic_ue164_favourites_off else R.drawable.ic_ue163_favourites_on,
                        p_,
                        0
                    )

                    a0.w_2.c(painter, "", null, null, null, 0.0f, null, p_, 56, 124)
                } else {
                    p_.R()
                }
                return Unit
            }
            10 -> {
                val content = target as y.g0_2
                val p_ = p1 as Composer
                p2 as Int
                content.a(m1.h_2.t(1), p_)
                return Unit
            }
            11 -> {
                val producer = target as Function2<Any?, Any?, Any?>
                val mBlock = p1 as y1.a_2
                // Every non-null item must pass mBlock.b's d check. Null items skip it, and a null
                // b skips every check.
                val items = producer.invoke(mBlock, p2) as List<*>

                for (i in items.indices) {
                    val item = items[i]
                    if (item != null && mBlock.b?.d(item) == false) {
                        throw IllegalArgumentException("item at index $i can't be saved: $item")
                    }
                }

                // An empty list returns null; otherwise a new ArrayList holding the items is
                // returned.
                return items.isNotEmpty().let { if (it) ArrayList(items) else null }
            }
            12 -> {
                val t5_ = target as h1.t5_2
                val p_ = p1 as Composer
                val Composer = p2 as Int

                if (p_.O(Composer and 1, (Composer and 3) != 2)) {
                    h1.w6_2.d(
                        t5_.a.a, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p_, 0, 0,
                        262142
                    )
                } else {
                    p_.R()
                }
                return Unit
            }
            13 -> {
                val ref = target as kotlin.jvm.internal.i0_2
                val change = p1 as v2.u_2
                val offset = p2 as h2.b_2

                // a() is called on the change before offset.a is recorded into ref.a.
                change.a()
                ref.a = offset.a
                return Unit
            }
            else -> {
                val requester = target as z1.t_2
                val nextToken = p1 as Set<*>
                p2 as z1.f_2
                val ref = requester.b

                // Merges nextToken into ref's value. Null stores nextToken itself, a Set or List
                // is combined with it, and any other value ends the call with an exception.
                while (true) {
                    val currentToken = ref.get()
                    val nextTokenSet: Any? = when (currentToken) {
                        null -> nextToken
                        is Set<*> -> l0_2.h(arrayOf(currentToken, nextToken))
                        is List<*> -> n_2.Y(currentToken, l0_2.g(nextToken))
                        else -> {
                            m1.q_2.b("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                    }

                    // Retries the swap only while ref still holds currentToken; if the value has
                    // changed, the outer loop recomputes the merge.
                    do {
                        if (ref.compareAndSet(currentToken, nextTokenSet)) {
                            // c() is checked only after a successful swap, so each stored change
                            // sends requester.a at most one ActionFunction.
                            if (requester.c()) {
                                requester.a.invoke(ActionFunction(requester, 28))
                            }
                            return Unit
                        }
                    } while (ref.get() === currentToken)
                }
            }
        }
    }
}
