package app.dispatch

import app.dispatch.c1
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.tooling.ComposeViewAdapter
import java.io.Closeable
import java.util.Arrays
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * caseIndex picks the action, and receiver must have the type that case casts to, or invoke throws
 * ClassCastException.
 */
class ReceiverDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.p_2(arity, flags, owner, receiver, name, signature), () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> g2.c0_2.X0((receiver as c1).M)
        1 -> {
            val view = receiver as View
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                a5.b_2.k(view)
            }
            // ContentCaptureSession exists from API 29. Below that, or when no session is
            // returned, the result is null.
            if (sdkInt >= 29) {
                val session: ContentCaptureSession? = androidx.media3.common.e_2.e(view)
                session?.let { f3.b_2(it, view) }
            } else {
                null
            }
        }
        2 -> {
            val r = receiver as f9.l
            // Keys are copied under lock e, so the filter runs without holding it. k.a() runs when
            // no key is outside f9.o_2, which includes having no keys at all.
            synchronized(r.l) {
                val k = r.k
                if (k != null) {
                    val lock: ReentrantLock = r.e
                    val keys = lock.withLock {
                        r.d.keys.toList()
                    }
                    val remaining = ArrayList<Any?>()
                    for (key in keys) {
                        if ((key as f9.j_2) !is f9.o_2) {
                            remaining.add(key)
                        }
                    }
                    if (remaining.isEmpty()) {
                        k.a()
                    }
                }
                val h = r.c.h
                val stateLock: ReentrantLock = h.a
                // The flags in h.c are cleared and h.d is set under the same lock h.a, so no
                // reader sees one change without the other.
                stateLock.withLock {
                    val c = h.c
                    Arrays.fill(c, 0, c.size, false)
                    h.d = true
                }
            }
            Unit
        }
        3 -> {
            val r = receiver as f9.d0_2
            val scope: CoroutineScope = r.a
            scope.cancel()
            r.g().k?.a()
            val connectionManager = r.e
            (connectionManager.g as h9.b_2).close()
            // h may be null and is closed only when present. g is cast non-null, so a null g
            // throws before h is reached.
            val h: Closeable? = connectionManager.h as r9.c_2?
            h?.close()
            Unit
        }
        4 -> {
            val recomposer = receiver as g2.i_2
            val entries = recomposer.c
            val pending = recomposer.d
            val frameClock = recomposer.a
            val runFrame = frameClock.f()
            if (runFrame == null) {
                // Visits every occupied slot of the set (metadata byte below 0x80 marks a full slot).
                val elements = pending.b
                val metadata = pending.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // The expression keeps bit 7 of each byte when that byte has bit 7 set and
                        // bit 0 clear. A word is skipped only when all 8 bytes match, meaning it
                        // holds no full slot.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // When i equals lastIndex, inv() gives -1, ushr 31 gives 1, and count
                            // is 7. Otherwise count is 8. Example: size 3 makes lastIndex 1, so
                            // word 1 scans 7 bytes and the loop breaks.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as g2.g_2).p(g2.a0_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            } else if (runFrame.E) {
                if (entries.c(runFrame)) {
                    runFrame.V0()
                }
                val updatedState = runFrame.U0()
                val scope = runFrame.a
                if (!scope.E) {
                    y2.a_2.b("visitAncestors called on an unattached node")
                }
                var child: b3.h0_2?
                var aggregateChildKindSet = 0
                var invalidNodes: b2.s? = scope
                var ancestor: b3.h0_2? = b3.l.v(runFrame)
                // The walk goes up from v(runFrame) through u(). A node chain is scanned only when
                // the ancestor's aggregate bits include 0x1400.
                while (ancestor != null) {
                    if (((ancestor.X.g as b2.s).d and 0x1400) != 0) {
                        while (invalidNodes != null) {
                            if ((invalidNodes.c and 0x1400) != 0) {
                                if ((invalidNodes.c and 0x400) != 0) {
                                    aggregateChildKindSet += 1
                                }
                                // Only nodes that are also in pending get a state. While at most
                                // one 0x400 node has been counted they take updatedState; after
                                // that they take ActiveParent.
                                if (invalidNodes is g2.g_2 && pending.c(invalidNodes)) {
                                    if (aggregateChildKindSet <= 1) {
                                        (invalidNodes as g2.g_2).p(updatedState)
                                    } else {
                                        (invalidNodes as g2.g_2).p(g2.a0_2.ActiveParent)
                                    }
                                    pending.l(invalidNodes)
                                }
                            }
                            invalidNodes = invalidNodes.e
                        }
                    }
                    child = ancestor.u()
                    invalidNodes = child?.X?.f as b3.d2_2?
                    ancestor = child
                }
                // Visits every occupied slot of the set (metadata byte below 0x80 marks a full slot).
                val elements = pending.b
                val metadata = pending.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as g2.g_2).p(g2.a0_2.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            // frameClock.c() runs when there is no frame or its state is Inactive. It runs before
            // both sets are reset and e goes back to false.
            if (frameClock.f() == null || frameClock.c.U0() == g2.a0_2.Inactive) {
                frameClock.c()
            }
            entries.b()
            pending.b()
            recomposer.e = false
            Unit
        }
        5 -> (receiver as v0.d_2).z()
        6 -> {
            val charger = receiver as v8.f0_2
            // Case 6 passes true. Cases 7 and 8 pass false.
            charger.c.N(true)
            Unit
        }
        7 -> {
            val charger = receiver as v8.f0_2
            charger.c.N(false)
            Unit
        }
        8 -> {
            val charger = receiver as v8.f0_2
            charger.c.N(false)
            Unit
        }
        9 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
        10 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        // True on any thread other than the main looper's.
        11 -> !Looper.getMainLooper().isCurrentThread
        else -> (receiver as ComposeViewAdapter).requestLayout()
    }
}
